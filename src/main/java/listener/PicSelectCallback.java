package listener;

/**
 * The picture dialog's listener (ImSelPicDialog.setListener): the editor's
 * app.imgmodel.ui.MakeActivityTitleListener, through whose activity the dialog starts the album
 * or the camera.
 */
public interface PicSelectCallback {
}
