// Stand-in for AndroidUtilCode's PermissionUtils.OnExplainListener.ShouldRequest under the obfuscated name the app calls (not served under this name).
package com.blankj.utilcode.util;

public interface s {
    /** start(shouldRequest). */
    void g(boolean shouldRequest);
}
