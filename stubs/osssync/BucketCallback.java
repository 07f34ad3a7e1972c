// Stand-in for the maker's usersys library's bucket-info callback role (com.valtaza.usersys, not served here).
package osssync;

/** Marks the receiver of a bucket-info answer; OssInitTask is the one the app knows. */
public interface BucketCallback {
}
