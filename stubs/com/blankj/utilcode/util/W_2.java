// Stand-in for AndroidUtilCode's PermissionUtils.SimpleCallback under the obfuscated name the app implements (not served under this name).
package com.blankj.utilcode.util;

/** Implemented by app.util.AppCallbacks, which overrides onGranted()/onDenied(). */
public interface W_2 {
    void onGranted();

    void onDenied();
}
