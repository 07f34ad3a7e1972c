// Stand-in for the maker's usersys library's STS credentials bean (com.valtaza.usersys, not served here).
package com.valtaza.usersys.lib.oss.bean;

/** Temporary OSS credentials; the app only passes them on. */
public class StsInfo {
}
