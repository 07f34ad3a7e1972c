// Stand-in for GPUImage's GPUImageToneCurveFilter with its private fields open (not served so).
package filter;

import java.util.ArrayList;

public class ToneCurveFilter {
    /** The 256x1 lookup texture; -1 until made. */
    public final int[] toneCurveTexture = {-1};
    /** Per input level 0..255, the offset added to it. */
    public ArrayList<Float> redCurve = new ArrayList<>();
    public ArrayList<Float> greenCurve = new ArrayList<>();
    public ArrayList<Float> blueCurve = new ArrayList<>();
    public ArrayList<Float> rgbCompositeCurve = new ArrayList<>();
}
