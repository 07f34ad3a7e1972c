// Stand-in for the Alipay SDK's directory helper under the invented name the app calls (not served here).
package fileutil;

import java.io.File;

public final class DirUtils {
    /** Deletes the file or directory at path with everything under it. */
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
