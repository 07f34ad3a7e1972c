// Stand-in for the TitleBar library's click listener (com.hjq.bar.OnTitleBarListener, View-argument form; not served by any registry here).
package com.hjq.bar;

import android.view.View;

/** Taken by TitleBar.setOnTitleBarListener(listener). */
public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
