// Stand-in for AndroidUtilCode's ToastUtils under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class U_2 {
    /** Gravity (-1 = system default), x offset, y offset. */
    public int a = -1, b, c;

    private static Toast last;

    /** A new toast style, to be configured through a/b/c. */
    public static U_2 a() { return new U_2(); }

    /** Shows text with the given style. */
    public static void b(CharSequence text, U_2 style) { show(text, style); }

    /** Shows a string resource, short. */
    public static void c(int resId) { show(i_2.o().getText(resId), null); }

    /** Shows text, short. */
    public static void d(CharSequence text) { show(text, null); }

    private static void show(CharSequence text, U_2 style) {
        final CharSequence msg = text == null ? "null" : text;
        Runnable r = () -> {
            if (last != null) last.cancel();
            last = Toast.makeText(i_2.o(), msg, Toast.LENGTH_SHORT);
            if (style != null && style.a != -1) last.setGravity(style.a, style.b, style.c);
            last.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
