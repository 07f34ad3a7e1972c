/*
 * Extends the image template maker. It styles the status bar after the parent view setup and
 * intercepts the make button. Tapping tvMake opens a resolution dialog whose
 * ResolutionSelectListener receives this activity. Saving at the chosen resolution goes through
 * the trial payment gate with a MultiTaskHandler. Every other click falls through to the parent.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valtaza.imgmodel.lib.core.ImgModelBean;
import com.valtaza.imgmodel.lib.core.ResolutionType;
import com.valtaza.imgmodel.lib.ui.ImSelResolutionDialog;
import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

import flc.ast.helper.ResolutionSelectListener;

import flc.ast.R;
import flc.ast.utils.TrialUtil;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

import app.shared.MultiTaskHandler;

public class MyImgModelMakeActivity extends ImgModelMakeActivity {

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.with(this)
                .init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only tvMake is replaced; the parent never sees that click.
        if (v == mDataBinding.tvMake) {
            ImSelResolutionDialog selResolutionDialog = new ImSelResolutionDialog(this);
            selResolutionDialog.setListener(new ResolutionSelectListener(this));
            selResolutionDialog.show();
        } else {
            super.onClickCallback(v);
        }
    }


    /**
     * Static bridge that lets code holding the activity trigger the private save.
     */
    public static void doSave(MyImgModelMakeActivity activity, ResolutionType resolutionType) {
        activity.save(resolutionType);
    }

    private void save(ResolutionType resolutionType) {
        // The chosen resolution travels inside the MultiTaskHandler given to the trial payment
        // gate.
        TrialUtil.payForTrial(this, R.string.pay_trial, new MultiTaskHandler(8, this, resolutionType));
    }


    public static void start(Context context, ImgModelBean data, String name) {
        Intent intent = IntentUtil.getIntent(context, MyImgModelMakeActivity.class);
        // The "data" and "title" extras carry the template bean and display name.
        intent.putExtra("data", data);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }
}
