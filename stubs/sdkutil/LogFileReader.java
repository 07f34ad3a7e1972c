// Stand-in for the Alipay SDK's log file reader under the invented name the app calls (not served here).
package sdkutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LogFileReader {
    /** The text of file name in directory dir, or "" if it cannot be read. */
    public static String read(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
