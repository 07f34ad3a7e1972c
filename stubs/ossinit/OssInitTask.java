// Stand-in for the maker's usersys library's OSS init task (com.valtaza.usersys, not served here).
package ossinit;

import osssync.BucketCallback;

/** The bucket request of one OSS init: the client being set up and the callback to answer. */
public class OssInitTask implements BucketCallback {
    public Object client;
    public OssInitCallback callback;
}
