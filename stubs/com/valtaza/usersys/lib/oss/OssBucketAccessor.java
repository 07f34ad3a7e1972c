// Stand-in for the maker's usersys library's OSS bucket accessor (com.valtaza.usersys, not served here).
package com.valtaza.usersys.lib.oss;

public class OssBucketAccessor {
    public final ObaCreator.OssClient oss;
    public final String bucketName;
    public final String bucketDomain;

    public OssBucketAccessor(ObaCreator.OssClient oss, String bucketName, String bucketDomain) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.bucketDomain = bucketDomain;
    }
}
