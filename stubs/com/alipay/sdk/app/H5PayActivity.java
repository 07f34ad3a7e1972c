// Stand-in for the Alipay SDK's web pay screen (not served here).
package com.alipay.sdk.app;

import android.app.Activity;

public class H5PayActivity extends Activity {
}
