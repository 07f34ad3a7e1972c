/*
 * Once camera permission is granted, launches an image capture intent. The intent writes the photo
 * to a new uri stored on the activity and uses request code 2 for the activity's result handling.
 */
package app.imgmodel.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.valtaza.imgmodel.lib.ui.ImgModelMakeActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraPermissionCallback extends StkPermissionHelper.ACallback {
    public final ImgModelMakeActivity activity;

    public CameraPermissionCallback(ImgModelMakeActivity imgModelMakeActivity) {
        this.activity = imgModelMakeActivity;
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // lets the camera app write to the output uri
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The uri is stored before the extra is added, so that the intent and the later result
        // handling read the same uri.
        ImgModelMakeActivity.setTakePicUri(this.activity, ImgModelMakeActivity.newTakePicFileUri(this.activity));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImgModelMakeActivity.getTakePicUri(this.activity));
        this.activity.startActivityForResult(intent, 2);
    }
}
