package flc.ast;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** ToastUtils shows its text in the message view of its own toast layout. */
public final class LatestToast {
    /** The text of the last toast shown, or null before any. */
    public static String text() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
