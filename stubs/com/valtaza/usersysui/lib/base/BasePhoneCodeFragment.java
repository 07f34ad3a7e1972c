// Stand-in for the user system UI library (com.valtaza.usersysui): the SMS code screen (not served here).
package com.valtaza.usersysui.lib.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BasePhoneCodeFragment extends BaseNoModelFragment<ViewDataBinding> {
    /** Seconds until a new code may be asked for. */
    private int countdown;
    /** The "get code" button, set by the screen. */
    protected TextView codeButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void setCountdown(BasePhoneCodeFragment fragment, int seconds) {
        fragment.countdown = seconds;
    }

    public static int getCountdown(BasePhoneCodeFragment fragment) {
        return fragment.countdown;
    }

    public static TextView getCodeButton(BasePhoneCodeFragment fragment) {
        return fragment.codeButton;
    }

    public static Handler getHandler(BasePhoneCodeFragment fragment) {
        return fragment.handler;
    }
}
