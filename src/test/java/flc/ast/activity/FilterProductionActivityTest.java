/*
 * Tests FilterProductionActivity in Robolectric. setUp routes RxJava's io scheduler to trampoline
 * so background work runs inline, installs TestMediaStore and grants the media read permissions.
 * open starts the screen through FilterProductionActivity.start with a SEPIA VipBean that carries
 * the photo path. The first test checks the shown bitmap, the banner for a guest, and saving: a
 * toast, finishing, and one JPEG row in images with the photo's size. The second test checks the
 * banner against the user's vip flag. tearDown undoes the Rx hook, closes the store and clears the
 * signed-in user, which would otherwise carry into later tests.
 */
package flc.ast.activity;

import flc.ast.LatestToast;
import flc.ast.R;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import flc.ast.TestMediaStore;
import flc.ast.bean.VipBean;
import flc.ast.fragment.vip.VipFilter;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterProductionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private TestMediaStore store;

    @Before
    public void setUp() {
        // With trampoline, io work runs on the calling thread, so results exist once the looper
        // has idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        store = TestMediaStore.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        store.shutdown();
        UserModule.userManager().user.setValue(null);
    }

    /** Opens the screen as VipResponseCallback does after the picker: the tapped filter, the photo. */
    private FilterProductionActivity open(File photo) {
        VipBean bean = new VipBean();
        bean.filter = VipFilter.SEPIA;
        bean.thumb_url = photo.getPath();
        // A plain caller activity records the intent that start sends, and that intent then builds
        // the real screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FilterProductionActivity.start(caller, bean);
        FilterProductionActivity activity = Robolectric.buildActivity(FilterProductionActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Runs tasks posted during setup, such as the image load, before assertions read the
        // views.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Always writes picked.jpg in the cache directory, so each call replaces the previous photo.
     */
    private File photo(int width, int height) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void showsThePickedPhotoFilteredAndSavesItAsAJpeg() throws Exception {
        FilterProductionActivity activity = open(photo(48, 36));

        // The bitmap keeps the photo's 48x36 size, so it is not scaled for display.
        Bitmap shown = ((BitmapDrawable) activity.mDataBinding.rightImage.getDrawable()).getBitmap();
        assertEquals(48, shown.getWidth());
        assertEquals(36, shown.getHeight());
        // Nobody is signed in: the trial banner stays.
        assertEquals(View.VISIBLE, activity.mDataBinding.layout.getVisibility());

        // The title's end view is the save action. Idling lets the save finish before the toast
        // and the row are checked.
        activity.mTitle.getEnd().performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.filter_saved), LatestToast.text());
        assertTrue(activity.isFinishing());
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = app.getContentResolver().query(images, new String[]{MediaStore.MediaColumns._ID},
                null, null, null)) {
            // Exactly one row, so saving inserted a single image.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Opening the id Uri goes through TestMediaStore.openFile to the file named in that
            // row's _data.
            try (InputStream in = app.getContentResolver().openInputStream(
                    Uri.withAppendedPath(images, cursor.getString(0)))) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // The decoder fills outMimeType, outWidth and outHeight, which prove the saved bytes
            // are a JPEG of the original size.
            assertEquals("image/jpeg", options.outMimeType);
            assertEquals(48, options.outWidth);
            assertEquals(36, options.outHeight);
        }
    }

    @Test
    public void trialBannerHidesOnlyForAVip() throws Exception {
        File photo = photo(8, 8);
        User user = new User();
        UserModule.userManager().user.setValue(user);
        // A signed-in user without vip still sees the banner.
        assertEquals(View.VISIBLE, open(photo).mDataBinding.layout.getVisibility());
        // The same User object is changed and a new screen opened, which shows the flag is read
        // when the screen is created.
        user.vip = true;
        assertEquals(View.GONE, open(photo).mDataBinding.layout.getVisibility());
    }
}
