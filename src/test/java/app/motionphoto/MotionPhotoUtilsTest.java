/*
 * Builds a motion photo the way the app does and checks the bytes. The app flow it follows takes a
 * frame from a fixed-seed random "video" through Robolectric's MediaMetadataRetriever shadow and
 * compresses it to JPEG. It then predicts the final JPEG length, which includes the inserted XMP
 * segment, and writes the XMP with that length before appending the video. The result is checked
 * for its byte layout, its chain of JPEG segments, whether it decodes, its XMP values and an exact
 * video round trip through extractVideo. The other two tests cover failure paths: an unreadable
 * video yields a null frame, and a plain JPEG with no motion XMP makes extractVideo throw
 * IOException.
 */
package app.motionphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotionPhotoUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills size bytes from a Random seeded with 7, so the content is identical on every run. The
     * path is always clip.mp4 in the cache directory, so each call overwrites the previous file.
     */
    private File videoFile(int size) throws IOException {
        byte[] video = new byte[size];
        new Random(7).nextBytes(video);
        File file = new File(context.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), video);
        return file;
    }

    @Test
    public void motionPhotoIsAJpegWhoseXmpDescribesTheAppendedVideo() throws Exception {
        File videoFile = videoFile(123457);
        String videoPath = videoFile.getPath();
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 40, 90));
        // Registering a frame at time 0 for this exact path is what lets the shadow retriever hand
        // a bitmap to extractFrame.
        ShadowMediaMetadataRetriever.addFrame(videoPath, 0, frame);

        // The flow of ShotCameraListener.onVideoTaken with the live-photo toggle on.
        Bitmap bestFrame = MotionPhotoUtils.extractFrame(videoPath);
        assertNotNull(bestFrame);
        File tempPhotoFile = File.createTempFile("cover_", ".jpg", context.getCacheDir());
        try (FileOutputStream fos = new FileOutputStream(tempPhotoFile)) {
            bestFrame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        long videoSize = videoFile.length();
        long photoSize = tempPhotoFile.length();
        // Estimates the added bytes with an empty length string: the XMP body, plus the namespace
        // header including its NUL, plus six further bytes. The length digits are added separately
        // below.
        int estimatedPlaceholderSize = MotionPhotoUtils.buildXmpMetadata(videoSize, videoSize, "").length + "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.UTF_8).length + 6;
        // Starts from the photo size minus two bytes and adds the estimated segment size.
        long imageLength = photoSize - 2 + estimatedPlaceholderSize;
        // Adds the digit count of the length, measured after those digits are counted, so a carry
        // into a new digit is caught. For example, 9998 gives 9998+4=10002, which has 5 digits, so
        // the length becomes 10003.
        imageLength += String.valueOf(imageLength + String.valueOf(imageLength).length()).length();
        byte[] xmpMetadata = MotionPhotoUtils.buildXmpMetadata(videoSize, videoSize, String.valueOf(imageLength));
        // Clears earlier logs so that the later empty-log assertion only sees what
        // writeMotionPhoto emitted.
        ShadowLog.clear();
        File motionPhoto = MotionPhotoUtils.writeMotionPhoto(tempPhotoFile, xmpMetadata, videoFile, context, imageLength);

        byte[] out = Files.readAllBytes(motionPhoto.toPath());
        byte[] video = Files.readAllBytes(videoFile.toPath());
        // The JPEG declared in the XMP ends with EOI right before the video, and the size check
        // found nothing to warn about.
        assertEquals(imageLength + videoSize, out.length);
        assertTrue(ShadowLog.getLogsForTag("MotionPhotoGenerator").isEmpty());
        assertEquals((byte) 0xFF, out[0]);
        assertEquals((byte) 0xD8, out[1]);
        // EOI sitting exactly at imageLength-2 and imageLength-1 proves that the predicted length
        // matches the written JPEG.
        assertEquals((byte) 0xFF, out[(int) imageLength - 2]);
        assertEquals((byte) 0xD9, out[(int) imageLength - 1]);
        assertArrayEquals(video, Arrays.copyOfRange(out, (int) imageLength, out.length));

        // The segments walk from SOI through the new APP1 to the start of scan.
        assertEquals(0xE1, out[3] & 0xFF);
        // The walk starts right after SOI. Each segment's big-endian length counts its own two
        // length bytes but not the marker, hence 2 + length. For example, a length of 0x0100 at
        // position 2 puts the next marker at 260. The loop stops at SOS (0xDA).
        int pos = 2;
        while ((out[pos + 1] & 0xFF) != 0xDA) {
            assertEquals("marker at " + pos, 0xFF, out[pos] & 0xFF);
            pos += 2 + ((out[pos + 2] & 0xFF) << 8 | (out[pos + 3] & 0xFF));
        }
        assertEquals(0xFF, out[pos] & 0xFF);

        // Decoding the whole array, video included, still gives the 64x48 frame because the
        // decoder stops at EOI.
        Bitmap decoded = BitmapFactory.decodeByteArray(out, 0, out.length);
        assertEquals(64, decoded.getWidth());
        assertEquals(48, decoded.getHeight());

        // ExifInterface reads the XMP packet back from the written file. The value is null if no
        // XMP segment is found.
        String xmp = new ExifInterface(motionPhoto.getPath()).getAttribute(ExifInterface.TAG_XMP);
        assertNotNull(xmp);
        assertTrue(xmp.contains("<Item:Length>" + imageLength + "</Item:Length>"));
        // Cutting from "video/mp4" onward makes the next Item:Length match the video item rather
        // than the image item found first.
        String videoItem = xmp.substring(xmp.indexOf("video/mp4"));
        assertTrue(videoItem.contains("<Item:Length>" + videoSize + "</Item:Length>"));
        // Both size arguments were videoSize, so the offset written equals the video's byte count.
        assertTrue(xmp.contains("<GCamera:MicroVideoOffset>" + videoSize + "</GCamera:MicroVideoOffset>"));

        // LiveDetailsFragment plays what extractVideo returns.
        File extracted = MotionPhotoUtils.extractVideo(motionPhoto);
        assertArrayEquals(video, Files.readAllBytes(extracted.toPath()));
    }

    @Test
    public void extractFrameGivesNullForAVideoThatCannotBeRead() throws Exception {
        // Ten bytes are enough because the shadow is told to throw for this data source.
        // extractFrame must turn that exception into null.
        String videoPath = videoFile(10).getPath();
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(videoPath), new IllegalArgumentException());
        assertNull(MotionPhotoUtils.extractFrame(videoPath));
    }

    @Test
    public void extractVideoRejectsAPhotoWithoutMotionXmp() throws Exception {
        // A plain JPEG with no XMP. If extractVideo returns normally, fail() ends the test; only
        // an IOException passes.
        File photo = new File(context.getCacheDir(), "plain.jpg");
        try (FileOutputStream fos = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        try {
            MotionPhotoUtils.extractVideo(photo);
            fail();
        } catch (IOException expected) {
        }
    }
}
