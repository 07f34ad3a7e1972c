/*
 * Exercises the camera screen under Robolectric. Tests build ShotActivity with the live flag on or
 * off, fire CameraView events through the CameraEvents hooks, and check which editor is started
 * next and with which extras. Other tests cover the ratio popup, the filter list and the sticker
 * entry. Some tests change global state: the default time zone, the signed-in user,
 * GifFragment.isFilter and the RxJava hooks. restore puts all of it back after each test. The
 * started helper drains the app's started intents to find one by class, because the camera view
 * also starts activities of its own.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.r_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.CameraEvents;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import app.motionphoto.MotionPhotoUtils;

import filter.ShotFilter;

import flc.ast.R;
import flc.ast.TestMediaStore;
import flc.ast.albumSelection.SelectActivity;
import flc.ast.databinding.ActivityShotBinding;
import flc.ast.dialog.ShowProportionDialog;
import flc.ast.fragment.edit.GifFragment;
import flc.ast.fragment.vip.LiveDetailsFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, so restore can put back the zone that a test
     * changes.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        UserModule.userManager().user.setValue(null);
        // A static flag that a paid filter sets; left true, it would skip the trial check in later
        // tests.
        GifFragment.isFilter = false;
        RxJavaPlugins.reset();
    }

    private ShotActivity open(boolean livePhoto) {
        // The live extra decides what happens after a video: a motion photo is saved, or the GIF
        // editor opens.
        Intent intent = new Intent(app, ShotActivity.class).putExtra("live", livePhoto);
        ShotActivity activity = Robolectric.buildActivity(ShotActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at a fixed 1000 px width and up to 300 px high, so the RecyclerView
        // binds its rows. Without layout, findViewHolderForAdapterPosition would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private File testVideo() throws Exception {
        // 54321 bytes from seed 3 give the same content on every run; the motion photo test later
        // compares them byte for byte.
        byte[] video = new byte[54321];
        new Random(3).nextBytes(video);
        File file = new File(app.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), video);
        return file;
    }

    /** The started activity of that class, skipping others (CameraView asks for its permissions). */
    private Intent started(Class<?> activity) {
        // Each call removes the next intent from the queue and drops intents of other classes, so
        // a second search for the same class finds nothing.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        // Null once the queue is empty without a match.
        return null;
    }

    @Test
    public void ratioPopupOneToOneMakesThePreviewSquare() {
        ActivityShotBinding binding = open(true).mDataBinding;
        click(binding.previewImage);
        ShowProportionDialog dialog = (ShowProportionDialog) shadowOf(app).getLatestPopupWindow().getContentView();

        // Row 3 of the popup list is the 1:1 ratio.
        click(row(dialog.recyclerView, 3));
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) binding.previewLayout.getLayoutParams()).dimensionRatio);
        assertEquals(R.drawable.ic_ratio_1_1, shadowOf(binding.previewImage.getDrawable()).getCreatedFromResId());
        // A laid out, non-zero width shows that the ratio actually reached layout.
        assertTrue(binding.previewLayout.getWidth() > 0);
        assertEquals(binding.previewLayout.getWidth(), binding.previewLayout.getHeight());
    }

    @Test
    public void pictureResultOpensTheStickerEditorWithThatBitmap() throws Exception {
        ShotActivity activity = open(true);
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(20, 160, 90));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);

        // Feeds a 40x30 PNG in as the captured picture; PNG is lossless, so sameAs can match it
        // exactly later.
        CameraEvents.pictureTaken(activity.mDataBinding.cameraView, png.toByteArray(), 40, 30);
        // toBitmap decodes on the camera's worker thread and answers on the main thread.
        Intent sticker = null;
        // Polls up to 250 times at 20 ms each, about five seconds, waiting for the decode result
        // to post back.
        for (int i = 0; i < 250 && sticker == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            sticker = started(StickerActivity.class);
        }

        assertNotNull(sticker);
        assertTrue(picture.sameAs(StickerActivity.getSBitmap()));
    }

    @Test
    public void videoWithoutLivePhotoOpensTheGifEditorOnThatFile() throws Exception {
        // Kolkata is five and a half hours off UTC, so a clock that formatted the elapsed millis
        // as a local time would show 30:05 instead of 00:05.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        O_2.a.remove();
        ActivityShotBinding binding = open(false).mDataBinding;
        File video = testVideo();

        // The record clock counts whole seconds as mm:ss until recording ends.
        CameraEvents.recordingStart(binding.cameraView);
        // 5.5 s of looper time counts five whole seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("00:05", binding.tvRecordTime.getText().toString());
        assertTrue(binding.tvModeTip.isSelected());
        CameraEvents.recordingEnd(binding.cameraView);
        // Two more seconds after recording ends leave the clock stopped at 00:05.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:05", binding.tvRecordTime.getText().toString());
        CameraEvents.videoTaken(binding.cameraView, video);
        shadowOf(getMainLooper()).idle();

        Intent next = started(BaseWithFragmentActivity.class);
        // The content extra names the fragment class that the host activity shows.
        assertEquals(GifFragment.class, next.getSerializableExtra("content"));
        assertEquals(video.getPath(), next.getStringExtra("path"));
    }

    @Test
    public void videoWithLivePhotoWritesAMotionPhotoIntoMyAlbum() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShotActivity activity = open(true);
        File video = testVideo();
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // Registers a frame at time 0 for that path, so the metadata retriever can read a frame
        // from the clip.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, frame);

        CameraEvents.videoTaken(activity.mDataBinding.cameraView, video);
        shadowOf(getMainLooper()).idle();

        // Exactly one file is written to the my_album folder, and the video extracted from it must
        // equal the clip byte for byte.
        File[] album = new File(r_2.b(), "my_album").listFiles();
        assertEquals(1, album.length);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(MotionPhotoUtils.extractVideo(album[0]).toPath()));
        Intent next = started(BaseWithFragmentActivity.class);
        assertEquals(LiveDetailsFragment.class, next.getSerializableExtra("content"));
        assertEquals(album[0].getPath(), next.getStringExtra("path"));
    }

    @Test
    public void freeFiltersApplyAndPaidOnesOnlyOncePaid() {
        ActivityShotBinding binding = open(true).mDataBinding;
        click(binding.ivFilter);
        assertEquals(View.VISIBLE, binding.rvFilter.getVisibility());

        // Row 1 is the grayscale filter; it is applied by handing its filter object to the camera
        // view.
        click(row(binding.rvFilter, 1));
        ShotFilter grayscale = (ShotFilter) ((BaseQuickAdapter<?, ?>) binding.rvFilter.getAdapter()).getItem(1);
        assertSame(grayscale.filter, binding.cameraView.getFilter());

        click(row(binding.rvFilter, 0));
        // Row 0 clears the filter back to NoFilter.
        assertTrue(binding.cameraView.getFilter() instanceof NoFilter);
        // With billing unpaid the trial check shows the purchase dialog and the filter stays off.
        click(row(binding.rvFilter, 3));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(binding.cameraView.getFilter() instanceof NoFilter);
        assertFalse(GifFragment.isFilter);

        // Paid (a VIP user), the filter is applied and a later GIF skips the trial check.
        User vip = new User();
        vip.vip = true;
        UserModule.userManager().user.setValue(vip);
        click(row(binding.rvFilter, 3));
        ShotFilter contrast = (ShotFilter) ((BaseQuickAdapter<?, ?>) binding.rvFilter.getAdapter()).getItem(3);
        assertSame(contrast.filter, binding.cameraView.getFilter());
        assertTrue(GifFragment.isFilter);
    }

    @Test
    public void stickerEntryOpensTheStickerEditorWithThePickedPhoto() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Runs io work inline, so the picker's media query finishes within the looper idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestMediaStore store = TestMediaStore.install();
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 90));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/png", 100, 0);
        ShotActivity activity = open(true);

        // Backing out of the picker opens nothing; a picked photo opens the editor on it.
        click(activity.mDataBinding.tvSticker);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result starts nothing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(started(StickerActivity.class));

        click(activity.mDataBinding.tvSticker);
        request = shadowOf(activity).getNextStartedActivityForResult();
        // Runs the real picker on the request intent, taps its first photo, and passes the
        // picker's result code and intent back to the camera screen.
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, request.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        picker.mDataBinding.recyclerView2.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        store.shutdown();

        assertNotNull(started(StickerActivity.class));
        assertTrue(picture.sameAs(StickerActivity.getSBitmap()));
    }
}
