/*
 * Checks the sticker editor under Robolectric. open hands a 400x300 bitmap of one colour to
 * StickerActivity.start and builds the activity from the intent that start fires. The tests then
 * tap sticker rows, save, switch tabs and delete. Background RxJava work runs inline for every
 * test and is reset afterwards. Saves are checked by the colour of pixels in the JPEG bytes
 * captured from two registered media store Uris.
 */
package flc.ast.activity;

import flc.ast.LatestToast;
import flc.ast.R;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.imgedit.adapter.StickerAdapter;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActivityTest {

    /**
     * The opaque colour the picture is filled with; saved pixels are compared against it by colour
     * distance.
     */
    private static final int PICTURE = 0xFF3060C0;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runBackgroundWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** Opens the editor through StickerActivity.start on a 400x300 picture of one colour. */
    private StickerActivity open() {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        // start receives the bitmap itself; the activity is then built from the intent that start
        // fired.
        StickerActivity.start(picture);
        Intent intent = shadowOf(app).getNextStartedActivity();
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void tapSticker(StickerActivity activity, int position) {
        activity.mDataBinding.rvSticker.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int distance(int a, int b) {
        // The sum of the three channel differences, ignoring alpha, so it ranges from 0 to 765;
        // black against white gives 765.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void savesThePictureWithTheStickerInItsPixels() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        List<ByteArrayOutputStream> saves = List.of(new ByteArrayOutputStream(), new ByteArrayOutputStream());
        // The two saves are expected to land at ids 1 and 2, and the registered streams capture
        // the bytes each one writes.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saves.get(0));
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), saves.get(1));

        StickerActivity activity = open();
        tapSticker(activity, 0);
        // Saved twice: the second save must place the sticker where the first did.
        for (int i = 0; i < 2; i++) {
            // The title bar's end button starts the save; idling the looper lets it finish and
            // show its toast.
            activity.mTitle.getEnd().performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(app.getString(R.string.save_success), LatestToast.text());
        }
        for (ByteArrayOutputStream save : saves) {
            byte[] jpeg = save.toByteArray();
            Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            assertEquals(400, saved.getWidth());
            assertEquals(300, saved.getHeight());
            // The picture is fitted to the view and the sticker put in the view's middle, so it
            // covers the picture's middle and nothing near the edges.
            assertTrue(distance(saved.getPixel(200, 150), PICTURE) > 60);
            for (int[] p : new int[][]{{3, 3}, {396, 3}, {3, 296}, {396, 296}, {100, 150}, {300, 150}, {200, 40}}) {
                assertTrue(Arrays.toString(p), distance(saved.getPixel(p[0], p[1]), PICTURE) < 12);
            }
        }
    }

    @Test
    public void thirdTabListsTypeThreeAndDeleteClearsTheStickers() throws IOException {
        StickerActivity activity = open();
        tapSticker(activity, 0);
        // Tapping a row adds one sticker to the view's bank.
        assertEquals(1, activity.mDataBinding.stickerView.getBank().size());

        // Child 3 of the bottom bar switches the list to the third sticker tab.
        activity.mDataBinding.layoutBottom.getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        StickerAdapter adapter = (StickerAdapter) activity.mDataBinding.rvSticker.getAdapter();
        List<String> tapped = new ArrayList<>();
        // Replaces the listener, so each tap records its asset path instead of adding a sticker.
        adapter.listener = tapped::add;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            tapSticker(activity, i);
        }
        List<String> expected = new ArrayList<>();
        for (String name : app.getAssets().list("stickers/type3")) {
            expected.add("stickers/type3/" + name);
        }
        // Both lists are sorted, so only their contents are compared, not the order of rows
        // against the asset listing.
        Collections.sort(expected);
        Collections.sort(tapped);
        assertEquals(expected, tapped);

        activity.mDataBinding.ivDel.performClick();
        // Delete empties the whole bank, not just the selected sticker.
        assertTrue(activity.mDataBinding.stickerView.getBank().isEmpty());
    }
}
