package filter;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * A camera filter of the shot screen's list: the name its cell shows and the CameraView filter it
 * applies.
 */
public class ShotFilter {
    public String name;
    public Filter filter;

    public ShotFilter(String name, Filter filter) {
        this.name = name;
        this.filter = filter;
    }
}
