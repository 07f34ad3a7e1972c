// Stand-in for the Tencent GDT ad SDK's native express ad view (not served here).
package com.qq.e.ads.nativ;

/** The app only receives it. */
public class NativeExpressADView {
}
