// Stand-in for the "more info" library (com.valtaza.more): a more-info screen (not served here).
package com.valtaza.more;

import android.app.Activity;

public class CommonMoreInfoActivity extends Activity {
}
