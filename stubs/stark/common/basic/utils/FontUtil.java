// Stand-in for the stark framework's FontUtil (the maker's library, not available here): resolves a font path or URL to a Typeface.
package stark.common.basic.utils;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;


import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.blankj.utilcode.util.Utils;

public class FontUtil {

    /** Fonts already resolved, by the font string they were asked for. */
    private static final Map<String, Typeface> sCache = new ConcurrentHashMap<>();

    /**
     * Gives callback the typeface for font, which may be empty (Typeface.DEFAULT), a file path, an
     * asset path or an http(s) URL. A URL is fetched through downloader, so callback may run
     * later and on the downloader's thread; every other case answers at once on this thread.
     * Anything that cannot be loaded answers Typeface.DEFAULT.
     */
    public static void getTypeface(String font, IDownloader downloader, ITypefaceCallback callback) {
        // ImgModelUtil turns a missing font into the string "null".
        if (TextUtils.isEmpty(font) || "null".equals(font)) {
            callback.onTypeface(Typeface.DEFAULT);
            return;
        }
        Typeface cached = sCache.get(font);
        if (cached != null) {
            callback.onTypeface(cached);
            return;
        }
        if (font.startsWith("http://") || font.startsWith("https://")) {
            downloader.reqDownload(font, font, uri -> callback.onTypeface(remember(font, fromUri(uri))));
            return;
        }
        Typeface typeface = null;
        try {
            typeface = new File(font).isFile() ? Typeface.createFromFile(font)
                    : Typeface.createFromAsset(Utils.getApp().getAssets(), font);
        } catch (Exception e) {
            Log.e("FontUtil", "cannot load font " + font, e);
        }
        callback.onTypeface(remember(font, typeface));
    }

    private static Typeface remember(String font, Typeface typeface) {
        if (typeface == null) return Typeface.DEFAULT;
        sCache.put(font, typeface);
        return typeface;
    }

    private static Typeface fromUri(Uri uri) {
        if (uri == null) return null;
        try {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                return Typeface.createFromFile(uri.getPath());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try (ParcelFileDescriptor pfd = Utils.getApp().getContentResolver().openFileDescriptor(uri, "r")) {
                    return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
                }
            }
        } catch (Exception e) {
            Log.e("FontUtil", "cannot load downloaded font " + uri, e);
        }
        return null;
    }

    /** Fetches reqUrl (saved under fileName) and answers the local file's Uri, or null on failure. */
    public interface IDownloader {
        void reqDownload(String reqUrl, String fileName, IDownloaderCallback callback);
    }

    public interface IDownloaderCallback {
        void onDownloadRet(Uri uri);
    }

    public interface ITypefaceCallback {
        void onTypeface(Typeface typeface);
    }
}
