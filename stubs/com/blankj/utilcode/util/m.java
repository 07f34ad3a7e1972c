// Stand-in for AndroidUtilCode's GsonUtils under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class m {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T a(String json, Class<T> type) { return GSON.fromJson(json, type); }

    public static String d(Object obj) { return GSON.toJson(obj); }
}
