// Stand-in for the maker's usersys library's STS refresh task (com.valtaza.usersys, not served here).
package osssync;

import com.valtaza.usersys.lib.oss.ObaCreator;

public class StsSyncTask {
    public ObaCreator creator;
}
