// Stand-in for an obfuscated AndroidUtilCode type whose a() the app calls on a posted target (not served under this name).
package com.blankj.utilcode.util;

/** Only a() is called, on the target of BulkTaskRunnable kinds 9 and 10. */
public interface S_2 {
    void a();
}
