/*
 * Camera callbacks for the shot screen. Open stores the activity's CameraOptions, and close and
 * error clear them; recording start and end drive its record timer. A taken picture is converted
 * to a bitmap no larger in pixel count than the screen. A finished video becomes either a GIF edit
 * or a motion photo, built from a temporary cover JPEG plus an XMP block carrying the computed
 * image length, and copied to the album through FileCopyCallback after the permission grant.
 */
package flc.ast.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.r_2;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import flc.ast.R;
import flc.ast.activity.ShotActivity;
import flc.ast.fragment.edit.GifFragment;

import app.motionphoto.MotionPhotoUtils;

import oaid.OaidHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class ShotCameraListener extends CameraListener {
    public final ShotActivity activity;

    public ShotCameraListener(ShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraClosed() {
        // Close and error both reset the stored options to null, the same state as before
        // onCameraOpened ran.
        ShotActivity.setCameraOptions(activity, null);
    }

    @Override
    public void onCameraOpened(CameraOptions options) {
        ShotActivity.setCameraOptions(activity, options);
    }

    @Override
    public void onCameraError(CameraException exception) {
        ShotActivity.setCameraOptions(activity, null);
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        int width = result.getSize().getWidth();
        int height = result.getSize().getHeight();
        ShotActivity activity = this.activity;
        int screenWidth = DensityUtil.getWith(activity.mContext);
        int screenHeight = DensityUtil.getHeight(activity.mContext);
        // Total pixel counts are compared, not each side. A 4000×3000 result (12000000) on a
        // 1080×2340 screen (2527200) is replaced by the screen's width and height, while a
        // 1000×1000 result is kept as is.
        if (width * height > screenWidth * screenHeight) {
            width = screenWidth;
            height = screenHeight;
        }
        // CameraView's toBitmap treats these values as maximum dimensions and delivers the bitmap
        // later to the given callback, so this method returns before the bitmap exists.
        result.toBitmap(width, height, new OaidHelper(11));
    }

    @Override
    public void onVideoRecordingStart() {
        ShotActivity.startRecordTimer(activity);
    }

    @Override
    public void onVideoRecordingEnd() {
        ShotActivity.stopRecordTimer(activity);
    }

    @Override
    public void onVideoTaken(VideoResult result) {
        ShotActivity activity = this.activity;
        // The progress animation is reset to its start before branching, so both the GIF path and
        // the motion photo path leave it at zero.
        ShotActivity.getProgressAnimator(activity).pause();
        ShotActivity.getProgressAnimator(activity).setCurrentFraction(0f);

        // The live-photo toggle's selected state picks the path: unselected sends the recorded
        // video path to GifFragment, selected builds a motion photo.
        boolean loadGif = activity.mDataBinding.ivLivePhoto.isSelected();
        String videoPath = result.getFile().getPath();
        if (!loadGif) {
            GifFragment.goTo(videoPath);
            return;
        }
        // The album target is r_2.b() followed by /my_album/ and the current millisecond count
        // with .jpg; it is only used if the motion photo is built.
        String targetPath = r_2.b() + "/my_album/" + System.currentTimeMillis() + ".jpg";
        File motionPhoto = null;
        File tempPhotoFile = null;
        Context context = activity.mContext;
        try {
            // 1. 从视频提取封面帧
            Bitmap bestFrame = MotionPhotoUtils.extractFrame(videoPath);
            // A missing frame is turned into an exception so the catch below logs it and leaves
            // motionPhoto null, which skips the save.
            if (bestFrame == null) {
                throw new IOException("无法获取封面");
            }
            // 2. 保存封面图片
            tempPhotoFile = File.createTempFile("cover_", ".jpg", context.getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(tempPhotoFile)) {
                bestFrame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            // The frame is recycled once its JPEG has been written, since only tempPhotoFile is
            // used from here on.
            bestFrame.recycle();

            File videoFile = new File(videoPath);
            long videoSize = videoFile.length();
            long photoSize = tempPhotoFile.length();

            // The XMP size is measured on a block built with the final video values and an empty
            // image length, plus the XMP namespace header and 6 more bytes.
            int estimatedPlaceholderSize = MotionPhotoUtils.buildXmpMetadata(videoSize, videoSize, "").length + "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8).length + 6;
            // For example, a 200000-byte cover with a 1500-byte block gives 200000 − 2 + 1500 =
            // 201498, plus the 6 digits that the image length itself takes in the XMP: 201504.
            long imageLength = photoSize - 2 + estimatedPlaceholderSize;
            // Counting the digits of the sum, not of imageLength alone, covers a digit-count
            // rollover. For 999995, adding 6 gives 1000001, which has 7 digits, so the result is
            // 1000002.
            imageLength += String.valueOf(imageLength + String.valueOf(imageLength).length()).length();
            String paddingColon = String.valueOf(imageLength);

            // This is the same call as the estimate, now with the final length string in place of
            // the empty one; the step above already counted that string's digits.
            byte[] xmpMetadata = MotionPhotoUtils.buildXmpMetadata(videoSize, videoSize, paddingColon);
            // imageLength is passed alongside the XMP that already embeds it as text, so both must
            // come from the same value.
            motionPhoto = MotionPhotoUtils.writeMotionPhoto(tempPhotoFile, xmpMetadata, videoFile, context, imageLength);

            Log.d("MotionPhotoGenerator", "生成动态照片成功: " + motionPhoto.getAbsolutePath());
            Log.d("MotionPhotoGenerator", "图片长度: " + imageLength + ", 视频大小: " + videoSize);
        } catch (Exception e) {
            Log.e("MotionPhotoGenerator", "生成动态照片失败", e);
            // Any exception in the try, including one from writeMotionPhoto or the log lines,
            // deletes a partly produced motion photo and nulls the reference, so no permission
            // request follows.
            if (motionPhoto != null && motionPhoto.exists()) {
                motionPhoto.delete();
            }
            motionPhoto = null;
        } finally {
            // 4. 清理临时文件
            if (tempPhotoFile != null && tempPhotoFile.exists()) {
                // The temporary cover is removed on success and failure alike; the motion photo is
                // a separate file and is what gets copied.
                tempPhotoFile.delete();
            }
        }
        // The copy to targetPath waits for the album permission; FileCopyCallback performs it in
        // onGranted.
        if (motionPhoto != null) {
            var callback = new FileCopyCallback(this, motionPhoto, targetPath);
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(activity.getString(R.string.perm_save_album_tip)).callback(callback).request();
        }
    }
}
