// Stand-in for the Tencent GDT ad SDK's ad error (not served here).
package com.qq.e.comm.util;

/** The glue only receives it. */
public class AdError {
}
