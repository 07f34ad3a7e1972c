/*
 * A single click listener class serves the three buttons of the picture selection dialog, and the
 * type chooses which static dialog handler runs.
 */
package app.imgmodel.ui;

import android.view.View;

import com.valtaza.imgmodel.lib.ui.ImSelPicDialog;

public final class PicDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ImSelPicDialog dialog;

    public PicDialogClickListener(ImSelPicDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 maps to the first option and 1 to the second. Any other value falls through to
        // cancel.
        switch (this.type) {
            case 0:
                ImSelPicDialog.onFirstOptionClick(this.dialog, view);
                return;
            case 1:
                ImSelPicDialog.onSecondOptionClick(this.dialog, view);
                return;
            default:
                ImSelPicDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
