// Stand-in for the TitleBar library's click listener (com.hjq.bar.OnTitleBarListener, View-argument form; not served by any registry here), under the name this code uses.
package titlebar;

import android.view.View;

/** Taken by com.hjq.bar.TitleBar.b(listener). */
public interface TitleBarClickListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
