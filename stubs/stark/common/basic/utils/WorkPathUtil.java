// Stand-in for the stark framework's WorkPathUtil (the maker's library, not available here): output paths under the app's files dir (r_2.b()).
package stark.common.basic.utils;

import com.blankj.utilcode.util.r_2;

import java.io.File;

public class WorkPathUtil {

    /** A new "<millis>.gif" in r_2.b()/gif_record, the folder GifRecordFragment lists. */
    public static String generateGifFilePath() {
        return new File(dir("gif_record"), System.currentTimeMillis() + ".gif").getPath();
    }

    /**
     * The path of name in r_2.b()/copy, where picked media are copied. With unique the name gets
     * a millis prefix; without it the same name always gives the same path, so an earlier copy
     * can be found again.
     */
    public static String generateFilePathByNameInCopyDir(String name, boolean unique) {
        String fileName = unique ? System.currentTimeMillis() + "_" + name : name;
        return new File(dir("copy"), fileName).getPath();
    }

    private static File dir(String name) {
        File dir = new File(r_2.b(), name);
        dir.mkdirs();
        return dir;
    }
}
