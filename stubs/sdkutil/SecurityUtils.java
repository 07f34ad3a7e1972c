// Stand-in for the Alipay SDK's security helpers under the invented name the app calls (not served here).
package sdkutil;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecurityUtils {
    /** The file's SHA-256 as lower-case hex; null for no file. */
    public static String sha256(File file) throws IOException, NoSuchAlgorithmException {
        if (file == null) return null;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) digest.update(buf, 0, n);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Logs an error of the given category and event. */
    public static void logError(Context context, String category, String event, Throwable t) {
        Log.e(category, event, t);
    }
}
