// Stand-in for the maker's usersys library's sign-in module (com.valtaza.usersys, not served here): nobody signs in.
package com.valtaza.usersys.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valtaza.usersys.lib.user.bean.User;

public class UserModule {

    private static final UserManager MANAGER = new UserManager();

    public static UserManager userManager() {
        return MANAGER;
    }

    public static class UserManager {
        /** The signed-in user, null for a guest; no sign-in service sets it. */
        public final MutableLiveData<User> user = new MutableLiveData<>(null);

        public User getUser() {
            return user.getValue();
        }

        public LiveData<User> getUserLiveData() {
            return user;
        }

        public boolean isLogin() {
            return getUser() != null;
        }
    }
}
