// Stand-in for the maker's usersys library's OSS client (com.valtaza.usersys, not served here).
package com.valtaza.usersys.lib;

import com.valtaza.usersys.lib.oss.OssBucketAccessor;

import ossinit.OssInitCallback;

public class UserOssClient {
    /** The bucket in use, once init has succeeded. */
    public OssBucketAccessor accessor;

    /** Ends an init: keeps the accessor and tells the callback whether there is one. */
    public static void onBucketReady(UserOssClient client, OssInitCallback callback, OssBucketAccessor accessor) {
        client.accessor = accessor;
        callback.onInitResult(accessor != null);
    }
}
