// Stand-in for an OAID SDK's (Huawei id service) connection under the invented name the app uses (not served here).
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/** Hands over the bound service's binder; getBinder waits until it arrives. */
public class OaidServiceConnection implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    /** kind: which id service; the app uses 0 (Huawei). */
    public OaidServiceConnection(int kind) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder getBinder() throws InterruptedException {
        return binders.take();
    }
}
