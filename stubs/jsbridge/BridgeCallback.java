// Stand-in for a JS bridge's result callback under the invented name the app calls (not served here).
package jsbridge;

import org.json.JSONObject;

public interface BridgeCallback {
    void onResult(JSONObject result);
}
