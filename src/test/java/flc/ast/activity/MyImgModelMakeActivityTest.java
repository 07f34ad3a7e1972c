/*
 * Drives the template editor activity end to end under Robolectric. Each test opens a template
 * through the activity's own start method, then feeds taps, drags, dialog clicks and activity
 * results into the editor view. It checks the picture and text boxes, the tab and list state, and
 * what a save writes to the media store. The helpers share the activity, binding and view fields
 * that open sets, so every test must call open first. Each gesture helper redraws through show,
 * which also records the strings the view draws. RxJava's io scheduler is made inline in open, and
 * reset restores it and clears the signed-in user after each test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtaza.imgmodel.lib.core.ImgModelUtil;
import com.valtaza.imgmodel.lib.core.ImgModelView;
import com.valtaza.imgmodel.lib.databinding.ActivityImgModelMakeBinding;
import com.valtaza.imgmodel.lib.ui.ImSelPicDialog;
import com.valtaza.imgmodel.lib.ui.ImSelResolutionDialog;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import app.imgmodel.ui.BmpAdapter;

import flc.ast.LatestToast;
import flc.ast.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

// Real text measuring: the editor sizes text to its box, which legacy graphics cannot measure.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MyImgModelMakeActivityTest {

    /** A 300x400 template with a background, two pictures and one text (sizes double on load). */
    private static final String TEMPLATE = "{\"bg\":{\"img\":\"stickers/type1/square.png\",\"w\":300,\"h\":400},"
            + "\"imgs\":[{\"img\":\"stickers/type1/circle.png\",\"loc\":{\"x\":20,\"y\":20,\"w\":100,\"h\":100}},"
            + "{\"img\":\"stickers/type1/diamond.png\",\"loc\":{\"x\":160,\"y\":20,\"w\":100,\"h\":100}}],"
            + "\"texts\":[{\"content\":\"Hello\",\"fontColor\":\"FF0000\",\"loc\":{\"x\":50,\"y\":300,\"w\":200,\"h\":50}}]}";

    /**
     * Set by open and read by every helper; they stay null until a test opens a template, so a
     * helper called earlier fails.
     */
    private MyImgModelMakeActivity activity;
    private ActivityImgModelMakeBinding binding;
    private ImgModelView view;

    /** Opens the template the way the style grid does, and waits until it has loaded. */
    private void open(String json) {
        // The template loads on the io scheduler: run it in place; its result comes through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // start needs a launching activity; that activity's shadow records the intent start fires,
        // and the editor is then built from that intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyImgModelMakeActivity.start(home, ImgModelUtil.loadImgModelFromJson(json), "Party");
        activity = Robolectric.buildActivity(MyImgModelMakeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs the load result that was posted to the main looper, so the view holds its pictures
        // before the binding is read.
        idle();
        binding = (ActivityImgModelMakeBinding) activity.mDataBinding;
        view = binding.imModelView;
        show();
    }

    @After
    public void reset() {
        // Removes the inline io scheduler handler so it does not carry over to the next test.
        RxJavaPlugins.reset();
        // Clears the VIP user set by the paid save test, so billing reads unpaid again for the
        // next test.
        UserModule.userManager().user.setValue(null);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including results that background work posted
        // back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the editor as the screen does; returns the texts drawn. */
    private List<String> show() {
        List<String> texts = new ArrayList<>();
        // The anonymous canvas overrides only drawText, to record each string; all other drawing
        // goes to a throwaway bitmap the size of the view.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both the current uptime, and the final 0 is the meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void assertRect(RectF expected, RectF actual) {
        // Sums the four edge differences and allows 0.01 in total. For example, two edges each off
        // by 0.004 pass, but one edge off by 0.02 fails; the message names the expected rect.
        assertEquals(expected.toShortString(), 0, Math.abs(expected.left - actual.left) + Math.abs(expected.top - actual.top)
                + Math.abs(expected.right - actual.right) + Math.abs(expected.bottom - actual.bottom), 0.01);
    }

    private void tap(float x, float y) {
        // Down and up come back to back, well inside the 200 ms limit, so the view treats them as
        // a tap.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        show();
    }

    /** A press held past a tap (200 ms) that moves from one point to another. */
    private void drag(float x0, float y0, float x1, float y1) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        // Holds the press for 250 ms, past the 200 ms tap limit, so the up event ends a drag
        // rather than a tap.
        Thread.sleep(250);
        touch(MotionEvent.ACTION_UP, x1, y1);
        show();
    }

    private static byte[] png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes an all-black RGB PNG of the given size using desktop ImageIO, because the test
        // runs on the JVM.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Taps the first picture, then taps it again to ask for its replacement: the picture dialog. */
    private ImSelPicDialog replaceFirstPicture() {
        // The rect is in view coordinates, so its centre is a point that lies on the picture.
        RectF r = view.getBmpInfoList().get(0).rectF;
        tap(r.centerX(), r.centerY());
        // The first tap selects the picture, and a second tap on the already selected picture
        // opens the replacement dialog.
        tap(r.centerX(), r.centerY());
        return (ImSelPicDialog) ShadowDialog.getLatestDialog();
    }

    private void chooseHd() {
        // The save writes into the media store, so both media read permissions are granted before
        // the save is started and HD is picked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        binding.tvMake.performClick();
        ((ImSelResolutionDialog) ShadowDialog.getLatestDialog()).mDataBinding.hdOption.performClick();
        idle();
    }

    @Test
    public void opensWithItsPicturesAndTexts() {
        open(TEMPLATE);
        assertEquals("Party", binding.titleBar.getTitleView().getText().toString());
        assertEquals(2, view.getBmpInfoList().size());
        assertEquals(64, view.getBmpInfoList().get(1).bmp.getWidth());
        // Shown at the view's scale: 600 template px (300 doubled) across the view's width.
        float scale = view.getWidth() / 600f;
        // The template is 300x400, so the view's height is its width times 4/3, within one pixel.
        assertEquals(view.getWidth() * 4 / 3f, view.getHeight(), 1);
        assertEquals(320 * scale, view.getBmpInfoList().get(1).rectF.left, 0.01);
        assertEquals(List.of("Hello"), show());
        // Both kinds: the tabs show with the text tab on, its single text in the inline field.
        assertEquals(View.VISIBLE, binding.imTxtImgTitle.getRoot().getVisibility());
        assertTrue(binding.imTxtImgTitle.titleText.isSelected());
        assertEquals("Hello", binding.imTxtImgWrapper.editText.getText().toString());
        assertEquals(View.VISIBLE, binding.imTxtImgWrapper.llEdit.getVisibility());
        // One list row for each of the template's two pictures.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapSelectsThenMoveScaleFlipRotate() throws Exception {
        open(TEMPLATE);
        ImgModelView.BmpInfo second = view.getBmpInfoList().get(1);
        // Copied, because second.rectF changes in place as gestures move it.
        RectF r = new RectF(second.rectF);
        tap(r.centerX(), r.centerY());
        // The selection reaches the activity: the picture tab and list take over, the list marks it.
        assertSame(second, ((BmpAdapter) binding.recyclerView.getAdapter()).selectedInfo);
        assertTrue(binding.imTxtImgTitle.subtitleText.isSelected());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.INVISIBLE, binding.imTxtImgWrapper.getRoot().getVisibility());

        // Drags from the centre by (10, 20); the box moves by that offset and keeps its size.
        drag(r.centerX(), r.centerY(), r.centerX() + 10, r.centerY() + 20);
        r.offset(10, 20);
        assertRect(r, second.rectF);
        // The scale icon (bottom right) keeps the top left corner and the ratio.
        drag(r.right, r.bottom, r.right + 30, r.bottom + 5);
        // The width grows by 30, and so does the height, not by 5, because the ratio is kept and
        // the 100x100 box is square.
        assertRect(new RectF(r.left, r.top, r.right + 30, r.bottom + 30), second.rectF);
        r = new RectF(second.rectF);
        // The bottom left corner is where the flip icon is hit.
        tap(r.left, r.bottom);
        assertTrue(second.isFlip);
        // The rotate icon (top left) dragged to the top right corner turns it a quarter.
        drag(r.left, r.top, r.right, r.top);
        assertEquals(90, second.rotateAngle, 0.01);
        // The rotation is kept only as an angle; the box itself is unchanged.
        assertRect(r, second.rectF);
    }

    @Test
    public void textScaledPastItsCornerTakesTheSmallestSize() throws Exception {
        open(TEMPLATE);
        ImgModelView.TxtInfo text = view.getTxtInfoList().get(0);
        RectF r = new RectF(text.rectF);
        tap(r.centerX(), r.centerY());
        // The scale icon dragged past the top left corner leaves a box no size fits.
        drag(r.right, r.bottom, r.left - 20, r.bottom);
        assertTrue(text.rectF.width() < 0);
        assertTrue(String.valueOf(text.fontSize), text.fontSize > 0 && text.fontSize <= 2);
    }

    @Test
    public void replacesTheSelectedPictureFromTheAlbum() throws Exception {
        open(TEMPLATE);
        ImgModelView.BmpInfo first = view.getBmpInfoList().get(0);
        replaceFirstPicture().mDataBinding.firstOption.performClick();
        // The album option starts ACTION_PICK for a result rather than opening a picture directly.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real file on disk holds an 80x40 PNG, so decoding the returned Uri gives a picture
        // twice as wide as it is tall.
        File picked = File.createTempFile("picked", ".png");
        picked.deleteOnExit();
        Files.write(picked.toPath(), png(80, 40));
        RectF before = new RectF(first.rectF);
        // Feeds the pick back to the activity as the gallery's result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(80, first.bmp.getWidth());
        // The box keeps its centre and longer side and takes the picture's ratio.
        assertEquals(before.width(), first.rectF.width(), 0.01);
        // The picture is 2:1, so a 200 px square box becomes 200x100 about the same centre.
        assertEquals(before.width() / 2, first.rectF.height(), 0.01);
        assertEquals(before.centerY(), first.rectF.centerY(), 0.01);
    }

    @Test
    public void replacesTheSelectedPictureFromTheCamera() throws Exception {
        open(TEMPLATE);
        // Camera permission is granted first, so the option goes straight to the capture intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        replaceFirstPicture().mDataBinding.secondOption.performClick();
        idle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes through the app's FileProvider.
        assertEquals("content", output.getScheme());
        // Writes the 30x90 image through the content resolver to the Uri the camera app was
        // handed.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(png(30, 90));
        }
        // A capture result carries no data, so the editor has to read back the EXTRA_OUTPUT Uri it
        // passed.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(90, view.getBmpInfoList().get(0).bmp.getHeight());
    }

    @Test
    public void typingInTheInlineFieldChangesTheTextDrawn() {
        open(TEMPLATE);
        // setText fires the field's text change handling, which writes the new text into the first
        // text info.
        binding.imTxtImgWrapper.editText.setText("Happy birthday");
        assertEquals("Happy birthday", view.getTxtInfoList().get(0).content);
        assertEquals(List.of("Happy birthday"), show());
    }

    @Test
    public void severalTextsAreEditedThroughTheInputDialog() {
        open("{\"bg\":{\"img\":\"stickers/type1/square.png\",\"w\":300,\"h\":400},\"texts\":["
                + "{\"content\":\"One\",\"loc\":{\"x\":20,\"y\":20,\"w\":200,\"h\":50}},"
                + "{\"content\":\"Two\",\"loc\":{\"x\":20,\"y\":200,\"w\":200,\"h\":50}}]}");
        // With two texts, the single inline field hides and the list of texts shows instead.
        assertEquals(View.GONE, binding.imTxtImgWrapper.llEdit.getVisibility());
        assertEquals(View.VISIBLE, binding.imTxtImgWrapper.recyclerView.getVisibility());
        RectF two = view.getTxtInfoList().get(1).rectF;
        tap(two.centerX(), two.centerY());
        // The second tap on the selected text opens the input dialog.
        tap(two.centerX(), two.centerY());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText("Three");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the update posted after the confirm click run before the redraw.
        idle();
        assertEquals(List.of("One", "Three"), show());
    }

    /** The pictures in the device's album (Robolectric's MediaStore), as Uris. */
    private List<Uri> album() {
        List<Uri> uris = new ArrayList<>();
        // A null projection returns every column. The loop checks that each saved row is a JPEG
        // and builds its Uri from its id.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                assertEquals("image/jpeg", c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID))));
            }
        }
        return uris;
    }

    @Test
    public void paidHdSaveWritesAJpegOfThatWidth() throws Exception {
        open(TEMPLATE);
        // Billing answers paid for a signed-in VIP user.
        User vip = new User();
        vip.vip = true;
        // A signed-in VIP user makes the billing check answer paid.
        UserModule.userManager().user.setValue(vip);
        chooseHd();
        List<Uri> saved = album();
        assertEquals(1, saved.size());
        Bitmap jpeg;
        try (InputStream in = activity.getContentResolver().openInputStream(saved.get(0))) {
            jpeg = BitmapFactory.decodeStream(in);
        }
        // HD output is 1080 px wide.
        assertEquals(1080, jpeg.getWidth());
        // The height follows the view's aspect ratio and is truncated by the int cast. For
        // example, a 3:4 view gives 1080 / 0.75 = 1440.
        assertEquals((int) (1080 / (view.getWidth() * 1f / view.getHeight())), jpeg.getHeight());
        assertEquals(activity.getString(R.string.save_success), LatestToast.text());
    }

    @Test
    public void unpaidSaveWritesNothingAndShowsThePurchaseDialog() {
        open(TEMPLATE);
        chooseHd();
        // Without a paid user, the save stops before anything reaches the album.
        assertTrue(album().isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.pay_trial), shadowOf(dialog).getMessage().toString());
    }
}
