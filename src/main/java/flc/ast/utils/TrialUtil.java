/*
 * Entry points for gated features. jumpToVipOrLogin sends the user to the VIP page, or to login
 * when not logged in. payForTrial builds the dialog texts from string resources and hands them,
 * with the caller's PaySuccessCallback, to UserSysEventProxy under the tag trial_tag.
 */
package flc.ast.utils;

import android.app.Activity;

import com.blankj.utilcode.util.x_2;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersysui.lib.event.UsuPageJumper;

import flc.ast.R;

import stark.common.basic.event.usersys.UserSysEventProxy;

public abstract class TrialUtil {
    public static final x_2 spUtils = x_2.a("TriaUtil");

    public static void jumpToVipOrLogin( Activity activity) {
        if (UserModule.userManager().isLogin()) {
            UsuPageJumper.goVip(activity, null);
        } else {
            UsuPageJumper.goLogin(activity, null);
        }
    }

    public static void payForTrial( Activity activity,  int contentResId,  PaySuccessCallback paySuccessCallback) {
        String content = activity.getString(contentResId);
        String title = activity.getString(R.string.purchase_agreement);
        String confirmText = activity.getString(R.string.pay_for_now);
        String cancelText = activity.getString(R.string.cancel);
        // The stored int under number_of_errors, 0 when absent, is passed as the count argument of
        // payEventWithFreeNumOfTimes1.
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes1(activity, "trial_tag", spUtils.a.getInt("number_of_errors", 0), new PayEventCallback(activity, title, content, confirmText, cancelText, paySuccessCallback));
    }
}
