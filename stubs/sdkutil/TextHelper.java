// Stand-in for the Alipay SDK's text helpers under the invented name the app calls (not served here).
package sdkutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TextHelper {
    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The text as Base64 of its UTF-8 bytes, for sending. */
    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
