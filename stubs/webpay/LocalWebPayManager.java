// Stand-in for the Alipay SDK's local web-pay resource manager under the invented name the glue reads (not served here).
package webpay;

import android.content.Context;

/** Where a resource package is unpacked (tempDir) and installed (targetDir), and whether an update runs. */
public class LocalWebPayManager {
    public final Context context;
    public final String tempDir;
    public final String targetDir;
    public boolean isUpdating;

    public LocalWebPayManager(Context context, String tempDir, String targetDir) {
        this.context = context;
        this.tempDir = tempDir;
        this.targetDir = targetDir;
    }
}
