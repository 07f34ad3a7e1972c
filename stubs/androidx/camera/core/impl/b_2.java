// Stand-in for the camera kit's filter-selected listener under the obfuscated name the app reads (not served here).
package androidx.camera.core.impl;

/** Holds, in b, the CameraActivity that a filter chosen in the filter list is applied to. */
public final class b_2 {
    public Object b;
}
