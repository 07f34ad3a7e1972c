// Stand-in for the vivo OAID SDK's id observer under the invented name the app uses (not served here).
package oaid;

import android.database.ContentObserver;
import android.os.Handler;

/** Watches the vivo id provider and reads id type again through the helper when it changes. */
public class OaidObserver extends ContentObserver {
    public OaidHelper helper;
    public int type;

    public OaidObserver(int type, Handler handler) {
        super(handler);
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (helper != null) OaidHelper.queryId(type);
    }
}
