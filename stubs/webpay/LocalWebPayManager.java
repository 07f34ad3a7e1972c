// Stand-in for the Alipay SDK's local web-pay resource manager under the invented name the app reads (not served here).
package webpay;

import android.content.Context;

/** Where a resource package is unpacked (tempDir) and installed (targetDir), and whether an update runs. */
public class LocalWebPayManager {
    public Context context;
    public String tempDir;
    public String targetDir;
    public boolean isUpdating;
}
