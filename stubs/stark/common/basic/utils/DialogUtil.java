// Stand-in for the stark framework's DialogUtil (the maker's library, not available here): only asInputConfirm, on the XPopup stand-in.
package stark.common.basic.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class DialogUtil {

    /** Shows an input dialog titled title, its field hinting hint; confirm hands the typed text to listener. */
    public static void asInputConfirm(Context context, String title, String hint, OnInputConfirmListener listener) {
        new XPopup.Builder(context).asInputConfirm(title, null, hint, listener).show();
    }
}
