// Stand-in for an OAID SDK's id provider interface under the invented name the app implements (not served here).
package deviceid;

import android.content.Context;

public interface IdListener {
    /** The device's OAID, or null if there is none. */
    String getOaid(Context context);
}
