// Stand-in for EpMedia's EpEditor (FFmpeg; com.github.yangjie10930:EpMedia, not served here): video2Gif from MediaMetadataRetriever frames.
package VideoHandle;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class EpEditor {

    /**
     * Writes in as a looping GIF of width x height to out on a worker thread: one frame every
     * interval hundredths of a second, taken from the video every interval * 10 * speed ms.
     */
    public static void video2Gif(String in, String out, int interval, int width, int height, float speed, OnEditorListener listener) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                retriever.setDataSource(in);
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                long step = Math.max(1, Math.round(interval * 10 * speed));
                GifEncoder encoder = new GifEncoder(os, width, height, 0);
                ImageOptions options = new ImageOptions().setDelay(interval * 10L, TimeUnit.MILLISECONDS);
                int[] pixels = new int[width * height];
                for (long t = 0; t < duration; t += step) {
                    Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    if (frame != null) {
                        Bitmap.createScaledBitmap(frame, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
                        encoder.addImage(pixels, width, options);
                    }
                    listener.onProgress(Math.min(1f, (float) (t + step) / duration));
                }
                encoder.finishEncoding();
                os.close();
                listener.onSuccess();
            } catch (Exception e) {
                new File(out).delete();
                listener.onFailure();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
