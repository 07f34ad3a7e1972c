// Stand-in for AndroidUtilCode's TimeUtils per-thread SimpleDateFormat cache under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class O_2 {
    /** Per-thread map pattern -> SimpleDateFormat; callers fill it. */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> a = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() { return new HashMap<>(); }
    };
}
