// Stand-in for the maker's usersys library's OSS bucket-accessor creator (com.valtaza.usersys, not served here).
package com.valtaza.usersys.lib.oss;

import com.valtaza.usersys.lib.oss.bean.StsInfo;

/** Holds the current STS credentials and the bucket accessor built with them. */
public class ObaCreator {
    private StsInfo sts;
    private OssBucketAccessor accessor;

    public static void updateSts(ObaCreator creator, StsInfo sts) {
        creator.sts = sts;
    }

    /** An OSS client for the endpoint, signed with the current credentials. */
    public static OssClient createClient(ObaCreator creator, String endPoint) {
        return new OssClient(endPoint, creator.sts);
    }

    public static void setAccessor(ObaCreator creator, OssBucketAccessor accessor) {
        creator.accessor = accessor;
    }

    public static final class OssClient {
        public final String endPoint;
        public final StsInfo sts;

        public OssClient(String endPoint, StsInfo sts) {
            this.endPoint = endPoint;
            this.sts = sts;
        }
    }
}
