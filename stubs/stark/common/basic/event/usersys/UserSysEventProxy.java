// Stand-in for the stark framework's billing proxy to the user system (the maker's service, not available here): paid means a signed-in VIP user.
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

public class UserSysEventProxy {

    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    private UserSysEventProxy() {
    }

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /** A VIP user may run the event; otherwise each tag has freeNum free runs, counted here, then onNoFreeNumber. */
    public void payEventWithFreeNumOfTimes1(Activity activity, String tag, int freeNum, IUserSysEvent.IPayEventCallback1 callback) {
        User user = UserModule.userManager().getUser();
        SharedPreferences sp = activity.getSharedPreferences("UserSysEventProxy", Context.MODE_PRIVATE);
        int used = sp.getInt(tag, 0);
        if (user != null && user.isVip()) {
            callback.onPayOk(true);
        } else if (used < freeNum) {
            sp.edit().putInt(tag, used + 1).apply();
            callback.onPayOk(true);
        } else {
            callback.onNoFreeNumber();
        }
    }
}
