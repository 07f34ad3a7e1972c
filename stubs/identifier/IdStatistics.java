// Stand-in for the vivo OAID SDK's id query statistics (not served here).
package identifier;

import android.content.Context;

/** Counts of id queries since the last write: total, answered, empty, failed. */
public class IdStatistics {
    public static int oaidTotal, oaidHits, oaidMisses, oaidErrors;
    public static int vaidTotal, vaidHits, vaidMisses, vaidErrors;
    public static int aaidTotal, aaidHits, aaidMisses, aaidErrors;
    /** The SDK's client; null until the SDK starts. */
    public static Client providerClient;

    public static class Client {
        public Context context;
    }

    /** "total,hits,misses,errors". */
    public static String buildCountString(IdStatistics statistics, int total, int hits, int misses, int errors) {
        return total + "," + hits + "," + misses + "," + errors;
    }
}
