// Stand-in for the "more info" library (com.valtaza.more): the more-info list screen (not served here).
package com.valtaza.more;

import android.app.Activity;

public class MoreInfoActivity extends Activity {
}
