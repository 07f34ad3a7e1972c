// Stand-in for the Tencent GDT ad SDK's ad error (not served here).
package com.qq.e.comm.util;

/** The app only receives it. */
public class AdError {
}
