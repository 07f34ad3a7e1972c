/*
 * Decides how to edit a replace target picked on the model view. Image targets open the picture
 * selection dialog, and type 1 images show a centered toast first. Text targets are edited in a
 * popup input when the view holds more than one text; otherwise they are edited in the inline
 * field, with the soft keyboard shown.
 */
package app.imgmodel.ui;

import android.view.Gravity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgmodel.lib.R;
import com.valtaza.imgmodel.lib.core.ImgModelSource;
import com.valtaza.imgmodel.lib.core.ImgModelView;
import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

import stark.common.basic.utils.DialogUtil;

public final class ReplaceInfoHandler implements ImgModelSource {
    public final ImgModelMakeActivity activity;

    public ReplaceInfoHandler(ImgModelMakeActivity imgModelMakeActivity) {
        this.activity = imgModelMakeActivity;
    }

    public final void handleReplace(ImgModelView.ReplaceInfo replaceInfo) {
        if (replaceInfo.isBmp()) {
            // Type 1 shows the notice string and then still opens the same picture dialog as every
            // other image.
            if (((ImgModelView.BmpInfo) replaceInfo).type == 1) {
                // centered message, no offset
                ToastUtils toast = ToastUtils.make();
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show("默认的收款码制作界面暂未实现。请研发暂时自己在项目中定制。");
                ImgModelMakeActivity.openSelPicDialog(this.activity);
                return;
            }
            ImgModelMakeActivity.openSelPicDialog(this.activity);
            return;
        }
        // With more than one text a popup input is used. A single text is edited in the inline
        // field, which takes focus before the keyboard shows.
        if (this.activity.mDataBinding.imModelView.getTxtInfoList().size() > 1) {
            // The confirmed text reaches the view through InputConfirmListener, which also
            // refreshes the replace-text list.
            DialogUtil.asInputConfirm(this.activity, this.activity.getString(R.string.replace_text_title), this.activity.getString(R.string.replace_text_hint), new InputConfirmListener(this));
            return;
        }
        this.activity.mDataBinding.imTxtImgWrapper.editText.requestFocus();
        KeyboardUtils.showSoftInput(this.activity.mDataBinding.imTxtImgWrapper.editText);
    }
}
