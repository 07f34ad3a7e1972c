// Stand-in for an obfuscated AndroidUtilCode callback interface the app implements (not served under this name).
package com.blankj.utilcode.util;

/** Implemented by app.util.AppCallbacks, whose isStringOrNull it declares. */
public interface u_2 {
    boolean isStringOrNull(Object item);
}
