// Stand-in for AndroidUtilCode's PermissionUtils.PermissionActivityImpl under the obfuscated name the app uses as a parameter type (not served under this name).
package com.blankj.utilcode.util;

/** Only used as a constructor parameter type of ListenerHub; no member is called. */
public class t_2 {
}
