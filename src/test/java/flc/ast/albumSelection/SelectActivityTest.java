/*
 * Robolectric tests drive the media picker activity end to end, from seeded media to the result a
 * caller receives. setUp makes work on the RxJava io scheduler run at once on the calling thread,
 * installs a fake media store and grants both media read permissions, so the picker's list is
 * filled by the time the main looper goes idle. Each test seeds files with dateAdded values, opens
 * the picker through a registered launcher or through the contract's intent, taps rows, and checks
 * list order, selection limits, the title count and the parsed result. tearDown must undo the
 * scheduler hook and shut the store down, or the next test inherits them.
 */
package flc.ast.albumSelection;

import flc.ast.LatestToast;
import flc.ast.R;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.TestMediaStore;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.SelectMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    /** A caller of the picker, as VipFragment and FilterProductionActivity register it. */
    public static class Caller extends ComponentActivity {
        List<SelectMediaEntity> result;
        final ActivityResultLauncher<SelectConfig> launcher =
                registerForActivityResult(new SelectContract(), r -> result = r);
    }

    private TestMediaStore store;

    @Before
    public void setUp() {
        // Without this, loading would finish on a background thread after the looper idles, and
        // the adapter would still be empty when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        store = TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        store.shutdown();
    }

    /**
     * No bytes are written to the file; only its path is entered in the fake store, and that path
     * is what SelectMediaEntity.getPath is compared against.
     */
    private String addImage(String name, long dateAdded) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, "image/jpeg", dateAdded, 0);
        return file.getPath();
    }

    private static SelectActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume; idling the main looper
        // afterwards runs work the picker posted while loading, so the adapter holds the loaded
        // media.
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out yet,
        // so pending layout is run first; the idle after the click runs whatever the click posted.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> paths(Collection<SelectMediaEntity> media) {
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : media) {
            paths.add(entity.getPath());
        }
        return paths;
    }

    @Test
    public void photoPickerListsOnlyImagesAndReturnsTheTappedOne() {
        // Dates 100, 150 and 200 put the video between the two images, so the expected list shows
        // both that videos are left out and that the newest image comes first.
        String older = addImage("older.jpg", 100);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", 150, 3000);
        String newer = addImage("newer.jpg", 200);

        Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
        caller.launcher.launch(SelectConfig.getPhotoSelConfig());
        // The launcher built the intent from the config, and the picker is started with that exact
        // intent, just as a real caller would start it.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        SelectActivity picker = open(request.intent);

        SelectAdapter adapter = SelectActivity.getSelectAdapter(picker);
        assertEquals(List.of(newer, older), paths(adapter.getData()));
        // Position 1 holds older.jpg, so the expected result is the older image rather than the
        // first row.
        tap(picker.mDataBinding.recyclerView2, 1);

        // A single pick returns at once.
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        // The picker's code and intent are handed back to the caller, whose contract parses them
        // and stores the list in result.
        shadowOf(caller).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals(List.of(older), paths(caller.result));
    }

    @Test
    public void multiPickerKeepsTheCountBetweenMinAndMax() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Inserting at index 0 leaves the list newest first (p3, p2, p1, p0 for dates 103 down
            // to 100), the same order as the grid.
            images.add(0, addImage("p" + i + ".jpg", 100 + i));
        }
        // The config asks for at least 2 and at most 3 photos, the limits the assertions below
        // check.
        SelectActivity picker = open(new SelectContract().createIntent(RuntimeEnvironment.getApplication(),
                SelectConfig.getSelectConfig(2, 3, SelectMode.PHOTO, 0)));
        RecyclerView grid = picker.mDataBinding.recyclerView2;
        RecyclerView strip = picker.mDataBinding.recyclerView;
        // The title format takes two numbers, the count picked and the maximum, so one pick out of
        // three reads as format(count, 1, 3).
        String count = picker.getString(R.string.select_photo_count);

        tap(grid, 0);
        // With one pick and a minimum of two, back shows the select_at_least toast and keeps the
        // picker open.
        picker.mDataBinding.backImage.performClick();
        assertFalse(picker.isFinishing());
        assertEquals(picker.getString(R.string.select_at_least, 2), LatestToast.text());
        assertEquals(String.format(count, 1, 3), picker.mDataBinding.titleText.getText().toString());

        // The fourth pick is refused at the maximum of three.
        tap(grid, 1);
        tap(grid, 2);
        tap(grid, 3);
        // Grid rows 0 to 3 are p3, p2, p1 and p0; p0 is refused, and the check expects the
        // selected values in the order they were picked: p3, p2, p1.
        assertEquals(images.subList(0, 3), paths(((SelectAdapter) grid.getAdapter()).selectedMap.values()));
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(String.format(count, 3, 3), picker.mDataBinding.titleText.getText().toString());

        // Removing the first pick from the strip unselects it in the grid and frees a place.
        tap(strip, 0);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(String.format(count, 2, 3), picker.mDataBinding.titleText.getText().toString());
        // With a place free, p0 at grid row 3 is now accepted.
        tap(grid, 3);

        picker.mDataBinding.backImage.performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        // The result, parsed by a fresh contract, is p2, p1, p0 in pick order, which is
        // images.subList(1, 4).
        assertEquals(images.subList(1, 4), paths(new SelectContract().parseResult(
                shadowPicker.getResultCode(), shadowPicker.getResultIntent())));
    }
}
