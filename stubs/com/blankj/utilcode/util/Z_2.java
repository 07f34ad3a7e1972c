// Stand-in for AndroidUtilCode's StringUtils.isSpace under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

public final class Z_2 {
    /** True if s is null, empty or only whitespace. */
    public static boolean f(String s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }
}
