// Stand-in for XPopup (not served by any registry here): XPopupUtils, only dp2px.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Converts dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
