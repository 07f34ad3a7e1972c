/*
 * Applies text confirmed in the input popup to the model view's current replace target, then
 * refreshes the replace-text list.
 */
package app.imgmodel.ui;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

public final class InputConfirmListener implements OnInputConfirmListener {
    public final ReplaceInfoHandler handler;

    public InputConfirmListener(ReplaceInfoHandler replaceInfoHandler) {
        this.handler = replaceInfoHandler;
    }

    @Override
    public final void onConfirm(String text) {
        this.handler.activity.mDataBinding.imModelView.setCurReplaceText(text);
        // The adapter may not be built yet; in that case only the view is updated.
        if (ImgModelMakeActivity.getReplaceTextAdapter(this.handler.activity) != null) {
            ImgModelMakeActivity.getReplaceTextAdapter(this.handler.activity).notifyDataSetChanged();
        }
    }
}
