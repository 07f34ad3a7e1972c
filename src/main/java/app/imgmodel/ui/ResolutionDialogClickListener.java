/*
 * A single click listener class serves the three buttons of the resolution dialog and routes each
 * click to a static handler by type.
 */
package app.imgmodel.ui;

import android.view.View;

import com.valtaza.imgmodel.lib.ui.ImSelResolutionDialog;

public final class ResolutionDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ImSelResolutionDialog dialog;

    public ResolutionDialogClickListener(ImSelResolutionDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 routes to onSdClick and 1 to onHdClick. Any other value goes to onUhdClick, so an
        // unexpected type behaves like the last button.
        switch (this.type) {
            case 0:
                ImSelResolutionDialog.onSdClick(this.dialog, view);
                return;
            case 1:
                ImSelResolutionDialog.onHdClick(this.dialog, view);
                return;
            default:
                ImSelResolutionDialog.onUhdClick(this.dialog, view);
                return;
        }
    }
}
