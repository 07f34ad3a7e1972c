/*
 * Turns test input into camera results: each method fills a PictureResult or VideoResult stub, or
 * sends no payload for recording start and end, and passes it to camera.mCameraCallbacks.
 * Listeners registered on the CameraView receive it through the normal dispatch. Pictures are
 * always JPEG and back-facing; videos are always back-facing and 64x48.
 */
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;

/**
 * Reports results made from test input through CameraView's own dispatch, as its engine does
 * when a real camera takes them.
 */
public final class CameraEvents {

    public static void pictureTaken(CameraView camera, byte[] data, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = data;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        camera.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    /**
     * No payload. The order of recordingStart, recordingEnd and videoTaken calls is left to the
     * caller.
     */
    public static void recordingStart(CameraView camera) {
        camera.mCameraCallbacks.dispatchOnVideoRecordingStart();
    }

    public static void recordingEnd(CameraView camera) {
        camera.mCameraCallbacks.dispatchOnVideoRecordingEnd();
    }

    public static void videoTaken(CameraView camera, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        // The reported size is fixed at 64x48 whatever the file holds.
        stub.size = new Size(64, 48);
        stub.facing = Facing.BACK;
        camera.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }
}
