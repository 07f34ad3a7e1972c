// Stand-in for AndroidUtilCode's PermissionUtils instance and its pending permission list (not served here under this name).
package support;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {
    public static final PermissionRequest instance = new PermissionRequest();

    /** The permissions asked for next. */
    public final List<String> permissions = new ArrayList<>();
}
