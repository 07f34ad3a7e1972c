// Stand-in for AndroidUtilCode's SPUtils under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public final class x_2 {
    private static final Map<String, x_2> CACHE = new HashMap<>();

    public final SharedPreferences a;

    private x_2(String name) { a = i_2.o().getSharedPreferences(name, Context.MODE_PRIVATE); }

    /** The instance for the named preferences file. */
    public static synchronized x_2 a(String name) {
        x_2 sp = CACHE.get(name);
        if (sp == null) CACHE.put(name, sp = new x_2(name));
        return sp;
    }

    /** Stored string, "" if absent. */
    public String b(String key) { return a.getString(key, ""); }

    public void c(String key, String value) { a.edit().putString(key, value).apply(); }
}
