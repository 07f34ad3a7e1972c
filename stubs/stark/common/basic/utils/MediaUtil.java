// Stand-in for the stark framework's MediaUtil (the maker's library, not available here): media file metadata.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

public class MediaUtil {

    /** Duration of the audio/video file in ms, or 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            Log.e("MediaUtil", "cannot read duration of " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
