/*
 * Title bar listener for the make activity: the left button acts as a back press, while
 * right-button and title clicks do nothing.
 */
package app.imgmodel.ui;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

import listener.PicSelectCallback;

public final class MakeActivityTitleListener implements OnTitleBarListener, PicSelectCallback {
    public final ImgModelMakeActivity activity;

    public MakeActivityTitleListener(ImgModelMakeActivity imgModelMakeActivity) {
        this.activity = imgModelMakeActivity;
    }

    @Override
    public void onLeftClick(View view) {
        // Delegating to onBackPressed makes the title-bar back button behave exactly like the
        // system back key.
        this.activity.onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
