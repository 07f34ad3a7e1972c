// Stand-in for the stark framework's TimeUtil (the maker's library, not available here): time formatting.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** Formats ms as "mm:ss", e.g. 65400 gives "01:05"; minutes are not wrapped at 60. */
    public static String getMmss(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
