// Stand-in for an obfuscated AndroidUtilCode type whose a() the app calls on a posted target (not served under this name).
package com.blankj.utilcode.util;

/** Only a() is called (BulkTaskRunnable kinds 9/10, which nothing constructs); its real body is unknown. */
public interface S_2 {
    void a();
}
