// Stand-in for AndroidUtilCode's Utils/UtilsBridge (app context, top activity, getString, dp->px, save to album, file Uri, keyboard, string cache) under the obfuscated name the app calls (not served under this name).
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
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class i_2 {
    /** Cached vibrator; callers fill it lazily. */
    public static Vibrator A;

    private static Application registered;

    /** The running Application; Y_2 follows its activities from the first call on. */
    public static Application o() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (app != registered) {
            registered = app;
            Y_2.g.list.clear();
            app.registerActivityLifecycleCallbacks(Y_2.g);
        }
        return app;
    }

    /** Top activity, or null. */
    public static Activity B() {
        o();
        return Y_2.g.top();
    }

    public static String z(int resId) { return o().getString(resId); }

    /** dp -> px, rounded. */
    public static int j(float dp) {
        return (int) (dp * o().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void U(Context context, String pkg, String cls) {
        Intent intent = new Intent().setComponent(new ComponentName(pkg, cls));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Drawable -> Bitmap. */
    public static Bitmap k(Drawable d) {
        if (d == null) return null;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bmp;
    }

    /** File -> Uri: content Uri through the utilcode FileProvider authority if one is declared, else file Uri. */
    public static Uri m(File file) {
        if (file == null) return null;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                return FileProvider.getUriForFile(o(), o().getPackageName() + ".utilcode.fileprovider", file);
            } catch (RuntimeException noProvider) {
                // no FileProvider declared for that authority
            }
        }
        return Uri.fromFile(file);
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

    /** Focuses the view and shows the soft keyboard. */
    public static void T(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) o().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 0);
    }

    // O and P both store a string under a key; A reads it back (one store, so A sees both).
    private static SharedPreferences sp() { return o().getSharedPreferences("utilcode", Context.MODE_PRIVATE); }

    public static void O(String key, String value) { sp().edit().putString(key, value).apply(); }

    public static void P(String key, String value) { sp().edit().putString(key, value).apply(); }

    /** Stored string, or null if absent. */
    public static String A(String key) { return sp().getString(key, null); }
}
