// Stand-in for AndroidUtilCode's FragmentUtils.add under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class l_2 {
    /** Adds fragment to the container, tagged with its class name. */
    public static void a(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }
}
