// Stand-in for the stark framework's FileP2pUtil (the maker's library, not available here): copies between app-private files and shared media.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.blankj.utilcode.util.Utils;

public class FileP2pUtil {

    /**
     * Copies the private image file at path into the device's Pictures folder (through MediaStore
     * from Android 10 on, by file and media scan before) and returns its Uri, or null on failure.
     */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        File src = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(src.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, src.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, mime == null ? "image/jpeg" : mime);
        ContentResolver resolver = context.getContentResolver();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return null;
                try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                } catch (IOException e) {
                    resolver.delete(uri, null, null);
                    throw e;
                }
                return uri;
            }
            // Before Android 10 the file is written directly and then indexed.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File dest = new File(dir, src.getName());
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                copy(in, out);
            }
            MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
            return Uri.fromFile(dest);
        } catch (Exception e) {
            Log.e("FileP2pUtil", "copy to public failed: " + path, e);
            return null;
        }
    }

    /** Copies the content at uri to destPath; returns destPath, or null on failure. */
    public static String copyToPrivate(Uri uri, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dest)) {
            if (in == null) throw new IOException("no stream for " + uri);
            copy(in, out);
            return destPath;
        } catch (Exception e) {
            Log.e("FileP2pUtil", "copy to private failed: " + uri, e);
            dest.delete();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
