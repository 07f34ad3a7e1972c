// Stand-in for the maker's usersys library's bucket info bean (com.valtaza.usersys, not served here).
package com.valtaza.usersys.lib.oss.bean;

public class BucketInfo {
    public String endPoint;
    public String bucketName;
    public String bucketDomain;
}
