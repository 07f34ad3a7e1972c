// Stand-in for the maker's usersys library's OSS init callback (com.valtaza.usersys, not served here).
package ossinit;

public interface OssInitCallback {
    /** Whether the OSS bucket is ready for use. */
    void onInitResult(boolean success);
}
