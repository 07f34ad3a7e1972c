// Stand-in for AndroidUtilCode's Utils/UtilsBridge members that have no public name there (app context, start by class name, save to album, string cache) under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class i_2 {
    /** The running Application. */
    public static Application o() {
        return Utils.getApp();
    }

    public static void U(Context context, String pkg, String cls) {
        Intent intent = new Intent().setComponent(new ComponentName(pkg, cls));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Saves the bitmap to the album (DCIM/&lt;package&gt;) as JPEG; returns its Uri, or null on failure. */
    public static Uri R(Bitmap bmp) {
        if (bmp == null || bmp.isRecycled()) return null;
        Application app = o();
        String name = System.currentTimeMillis() + ".jpg";
        String dir = Environment.DIRECTORY_DCIM + "/" + app.getPackageName();
        ContentResolver cr = app.getContentResolver();
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            v.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            if (uri == null) return null;
            try (OutputStream os = cr.openOutputStream(uri)) {
                if (os != null && bmp.compress(Bitmap.CompressFormat.JPEG, 100, os)) return uri;
            } catch (Exception e) {
                // fall through
            }
            cr.delete(uri, null, null);
            return null;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName() + "/" + name);
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, os)) return null;
        } catch (Exception e) {
            return null;
        }
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return Uri.fromFile(file);
    }

    // O and P both store a string under a key; A reads it back (one store, so A sees both).
    private static SharedPreferences sp() { return o().getSharedPreferences("utilcode", Context.MODE_PRIVATE); }

    public static void O(String key, String value) { sp().edit().putString(key, value).apply(); }

    public static void P(String key, String value) { sp().edit().putString(key, value).apply(); }

    /** Stored string, or null if absent. */
    public static String A(String key) { return sp().getString(key, null); }
}
