// Stand-in for the stark resource API's result callback under the obfuscated name the app calls (callback.IResultCallback).
package v3;

import callback.IResultCallback;

public interface a_2 extends IResultCallback {
}
