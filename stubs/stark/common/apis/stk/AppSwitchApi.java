// Stand-in for the stark framework's app-switch server API (the maker's library, not served by any registry), with the obfuscated member a.
package stark.common.apis.stk;

/** The app's switches on the maker's server, cached on the device. */
public class AppSwitchApi {

    /** The cache key of the switch that the server method methodName answers. */
    public static String a(String methodName) {
        return "app_switch_" + methodName;
    }
}
