// Stand-in for AndroidUtilCode's PathUtils (app files folder) under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import java.io.File;

public final class r_2 {
    /** The app's external files folder, or the internal one when external storage is unavailable. */
    public static String b() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        return (dir != null ? dir : Utils.getApp().getFilesDir()).getAbsolutePath();
    }
}
