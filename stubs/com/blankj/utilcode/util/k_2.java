// Stand-in for AndroidUtilCode's FileUtils under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    /** Path -> File, null for a blank path. */
    public static File i(String path) { return Z_2.f(path) ? null : new File(path); }

    /** Last path segment of a path or URL ("" for blank). */
    public static String l(String path) {
        if (Z_2.f(path)) return "";
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Deletes everything inside dir, keeping dir. True if dir is now empty (or absent). */
    public static boolean f(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files == null) return true;
        boolean ok = true;
        for (File child : files) ok &= delete(child);
        return ok;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) f(file);
        return file.delete();
    }

    /** Files in dir accepted by filter (descending into subfolders if recursive); never null. */
    public static List<File> p(File dir, FileFilter filter, boolean recursive) {
        List<File> out = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return out;
        for (File child : files) {
            if (filter == null || filter.accept(child)) out.add(child);
            if (recursive && child.isDirectory()) out.addAll(p(child, filter, true));
        }
        return out;
    }

    /** Copies directory src into dst (created if needed); replace = overwrite existing files. */
    public static boolean a(File src, File dst, boolean replace) {
        if (src == null || dst == null || !src.isDirectory()) return false;
        if (dst.getAbsolutePath().startsWith(src.getAbsolutePath() + File.separator)) return false;
        if (!dst.isDirectory() && !dst.mkdirs()) return false;
        File[] files = src.listFiles();
        if (files == null) return false;
        boolean ok = true;
        for (File child : files) {
            File target = new File(dst, child.getName());
            ok &= child.isDirectory() ? a(child, target, replace) : b(child, target, replace);
        }
        return ok;
    }

    /** Copies file src to dst, creating parent folders; replace = overwrite an existing dst. */
    public static boolean b(File src, File dst, boolean replace) {
        if (src == null || dst == null || !src.isFile()) return false;
        if (src.equals(dst)) return true;
        if (dst.exists() && (!replace || !dst.delete())) return false;
        File parent = dst.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
