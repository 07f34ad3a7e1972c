// Stand-in for an AndroidUtilCode FileUtils file filter under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class j_2 implements FileFilter {
    /** Only kind 0 is used (listing the gif_record folder): accepts plain files. */
    public final int kind;

    public j_2(int kind) { this.kind = kind; }

    @Override
    public boolean accept(File f) { return f.isFile(); }
}
