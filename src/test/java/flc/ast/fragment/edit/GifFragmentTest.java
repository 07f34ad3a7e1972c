/*
 * Robolectric tests with native graphics cover the video-to-GIF editor, the GIF record list, the
 * album screen and the live photo viewer. Each screen is opened through a static start method;
 * started() takes the next intent from the application and builds the host activity, and shown()
 * fetches the fragment in its container. video() registers a duration and six frames, each a
 * different colour, with the metadata retriever shadow, so each frame in a made GIF can be matched
 * to the video time it came from. The @After hook restores the time zone, the signed-in user and
 * the static isFilter flag, all process-wide, so no test leaks them into the next.
 */
package flc.ast.fragment.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.r_2;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import flc.ast.LatestToast;
import flc.ast.R;
import flc.ast.activity.BaseWithFragmentActivity;
import flc.ast.databinding.FragmentEditVideoGifBinding;
import flc.ast.fragment.MyPhotoAlbumFragment;
import flc.ast.fragment.vip.LiveDetailsFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.motionphoto.MotionPhotoUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests seed and read these folders directly, and the assertions expect them to be the
     * same folders the screens list and clear.
     */
    private final File records = new File(r_2.b(), "gif_record");
    private final File album = new File(r_2.b(), "my_album");
    /**
     * The original default zone is kept so reset() can put it back after the zone test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        TimeZone.setDefault(zone);
        UserModule.userManager().user.setValue(null);
        GifFragment.isFilter = false;
    }

    private BaseWithFragmentActivity started() {
        // The screens are started through the application context, so their intents are taken from
        // the application's shadow rather than from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(BaseWithFragmentActivity.class, intent).setup().get();
    }

    private static Fragment shown(BaseWithFragmentActivity activity) {
        // The fragment shown is whatever sits in the activity's fl container.
        return activity.getSupportFragmentManager().findFragmentById(activity.mDataBinding.fl.getId());
    }

    private static int frameColor(int i) {
        // Each index gets its own colour; for example i = 2 gives rgb(50, 205, 128), which later
        // identifies the frame taken at 200 ms.
        return Color.rgb(25 * i, 255 - 25 * i, 128);
    }

    /** A 0.6 s video with one frame every 100 ms, each its own colour. */
    private File video() throws Exception {
        File file = new File(app.getCacheDir(), "clip.mp4");
        // Sixteen zero bytes are enough for the file to exist; everything the retriever reports
        // comes from the shadow entries added below.
        Files.write(file.toPath(), new byte[16]);
        // A duration of 600 ms; frame times below are in microseconds as MediaMetadataRetriever
        // uses them, so i * 100_000 is i * 100 ms.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "600");
        for (int i = 0; i < 6; i++) {
            Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            frame.eraseColor(frameColor(i));
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), i * 100_000L, frame);
        }
        return file;
    }

    private static File[] files(File dir) {
        // listFiles returns null when the folder does not exist yet, and the callers need a length
        // of 0 then.
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    private static void complete(BaseWithFragmentActivity activity) {
        // Advancing the clock by a second runs work the fragment posted with a delay before the
        // title's end button is tapped; the final idle runs what the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        activity.mTitle.getEnd().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitToast(int resId) throws InterruptedException {
        String text = app.getString(resId);
        // Polls for up to 6000 × 10 ms, about 60 s, idling the main looper each time so results
        // delivered from a background thread reach the UI; the assertion after the loop fails with
        // the last toast if the text never came.
        for (int i = 0; i < 6000 && !text.equals(LatestToast.text()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, LatestToast.text());
    }

    @Test
    public void completingMakesAGifOfTheChosenIntervalAndSpeedOnlyWhenPaid() throws Exception {
        File old = new File(records, "old.gif");
        records.mkdirs();
        Files.write(old.toPath(), new byte[1]);
        // Dating the seeded GIF one minute back makes sure the GIF made below is the newer file
        // when the list is sorted.
        old.setLastModified(System.currentTimeMillis() - 60_000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        GifFragment.goTo(video().getPath());
        BaseWithFragmentActivity activity = started();
        FragmentEditVideoGifBinding binding = ((GifFragment) shown(activity)).mDataBinding;
        // The fragment is handed a player reporting a 1280x720 video, the size the output GIF is
        // scaled from.
        shadowOf(binding.videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 1280;
            }

            @Override
            public int getVideoHeight() {
                return 720;
            }
        });
        // The check below asserts that speed position 4 shows as the selected fifth child of
        // intervalGroup.
        binding.speedSeekBar.setProgress(4);
        assertTrue(binding.intervalGroup.getChildAt(4).isSelected());

        // No interval chosen yet: refused.
        complete(activity);
        // Completing before any interval option is clicked only shows the choose_interval_first
        // toast.
        assertEquals(app.getString(R.string.choose_interval_first), LatestToast.text());
        binding.intervalOption2.performClick();
        // Option 2 sets an interval of 10.
        assertEquals(app.getString(R.string.interval, 10), binding.intervalText.getText().toString());

        // Billing unpaid: nothing is made.
        complete(activity);
        // The pause and idle give any background save time to write a file; only the seeded GIF
        // may remain.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, files(records).length);

        // Paid: 0.6 s at 2x, a frame every 10/100 s of GIF, taken every 200 ms of video, at half the
        // 1280x720 video's size.
        User vip = new User();
        vip.vip = true;
        UserModule.userManager().user.setValue(vip);
        // Frames are taken at 0, 200 and 400 ms of the 600 ms video, which is the three images
        // checked below.
        complete(activity);
        awaitToast(R.string.save_success);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        // The progress dialog is dismissed once saving ends, with its message showing 100 between
        // the prefix and the suffix.
        assertEquals(app.getString(R.string.gif_progress_prefix) + "100" + app.getString(R.string.gif_progress_suffix), shadowOf(progress).getMessage().toString());
        File[] made = files(records);
        assertEquals(2, made.length);
        // listFiles gives no order, so the new GIF is whichever entry is not the seeded one.
        File gif = made[0].equals(old) ? made[1] : made[0];
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        assertEquals(3, reader.getNumImages(true));
        assertEquals(640, reader.getWidth(0));
        assertEquals(360, reader.getHeight(0));
        // Image 1 is the frame taken at 200 ms, frameColor(2), read at the centre of the 640x360
        // image; OR-ing in a full alpha byte matches the opaque colour from Color.rgb.
        assertEquals(frameColor(2), reader.read(1).getRGB(320, 180) | 0xFF000000);

        // The records list shows the new GIF first.
        BaseWithFragmentActivity.startActivity(app.getString(R.string.gif_record_title), GifRecordFragment.class);
        GifRecordFragment list = (GifRecordFragment) shown(started());
        // The record list puts the newer GIF before the seeded one.
        assertEquals(Arrays.asList(gif, old), list.mRecordAdapter.getData());

        // After a paid camera filter the GIF is made without asking billing again.
        UserModule.userManager().user.setValue(null);
        // No user is signed in, so this save succeeds only because isFilter is set.
        GifFragment.isFilter = true;
        ShadowToast.reset();
        complete(activity);
        awaitToast(R.string.save_success);
        assertEquals(3, files(records).length);
    }

    /** The playback clock shows the position itself in a zone with a half-hour offset. */
    @Test
    public void playbackClockShowsThePositionWhateverTheZone() throws Exception {
        // This zone is offset by +5:30; formatting the position as a time of day in the default
        // zone would add 30 to the minutes, so "01:05" shows the zone is not applied.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        O_2.a.remove();
        GifFragment.goTo(video().getPath());
        FragmentEditVideoGifBinding binding = ((GifFragment) shown(started())).mDataBinding;
        // 65 000 ms is 1 minute 5 seconds, shown as "01:05"; the half second of idling lets the
        // clock's scheduled refresh run.
        binding.videoView.seekTo(65_000);
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals("01:05", binding.currentTimeText.getText().toString());
    }

    @Test
    public void clearEmptiesTheFolderItsScreenLists() throws Exception {
        records.mkdirs();
        album.mkdirs();
        Files.write(new File(records, "a.gif").toPath(), new byte[1]);
        Files.write(new File(album, "b.jpg").toPath(), new byte[1]);

        // The album screen is hosted by a GifRecordFragment (see the cast below) that lists the
        // album folder.
        BaseWithFragmentActivity.startActivity("", MyPhotoAlbumFragment.class);
        BaseWithFragmentActivity albumScreen = started();
        assertEquals(1, ((GifRecordFragment) shown(albumScreen)).mRecordAdapter.getData().size());
        // Clearing here empties the album folder but leaves the record folder as it was.
        albumScreen.mTitle.getEnd().performClick();
        assertEquals(0, files(album).length);
        assertEquals(1, files(records).length);

        BaseWithFragmentActivity.startActivity("", GifRecordFragment.class);
        BaseWithFragmentActivity recordScreen = started();
        GifRecordFragment list = (GifRecordFragment) shown(recordScreen);
        assertEquals(1, list.mRecordAdapter.getData().size());
        // The record screen's clear empties its folder and its adapter together.
        recordScreen.mTitle.getEnd().performClick();
        assertEquals(0, files(records).length);
        assertEquals(0, list.mRecordAdapter.getData().size());
    }

    @Test
    public void aLivePhotoInMyAlbumPlaysItsVideoWhilePressed() throws Exception {
        byte[] video = "the embedded mp4".getBytes(StandardCharsets.UTF_8);
        // The photo is built as a JPEG start marker, the XMP header string, the XMP packet
        // describing the video, then the video bytes appended at the end.
        byte[] xmp = MotionPhotoUtils.buildXmpMetadata(video.length, video.length, "0");
        album.mkdirs();
        File photo = new File(album, "1.jpg");
        Files.write(photo.toPath(), concat(new byte[]{(byte) 0xFF, (byte) 0xD8},
                "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8), xmp, video));

        BaseWithFragmentActivity.startActivity("", MyPhotoAlbumFragment.class);
        BaseWithFragmentActivity albumScreen = started();
        RecyclerView grid = ((GifRecordFragment) shown(albumScreen)).mDataBinding.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first row opens the viewer; the next started intent is the viewer's.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        ActivityController<BaseWithFragmentActivity> viewer =
                Robolectric.buildActivity(BaseWithFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        VideoView videoView = ((LiveDetailsFragment) shown(viewer.get())).mDataBinding.videoView;
        ShadowVideoView player = shadowOf(videoView);
        // The viewer plays a file holding exactly the appended bytes, so the video was cut out of
        // the photo intact.
        assertArrayEquals(video, Files.readAllBytes(new File(player.getVideoPath()).toPath()));
        long now = SystemClock.uptimeMillis();
        // Pressing starts playback and lifting the finger pauses it.
        videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());

        // Back from the background, a press still plays it.
        viewer.pause().stop().restart().start().resume();
        videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // A photo with no video in it ends the viewer.
        File plain = new File(album, "2.jpg");
        // A JPEG made of only its start and end markers holds no video, and opening it in the
        // viewer must end the viewer.
        Files.write(plain.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LiveDetailsFragment.start(plain.getPath());
        assertTrue(started().isFinishing());
    }

    /**
     * Two passes: the first sums the lengths to size the output, the second copies each part at a
     * running offset, so the parts appear in argument order.
     */
    private static byte[] concat(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] out = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
