// Stand-in for GPUImage's GPUImageFilter under the name the app uses (not served so): one served filter, as a group of one.
package filter;

import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public class ImageFilter extends GPUImageFilterGroup {
    public ImageFilter(GPUImageFilter filter) {
        super(Collections.singletonList(filter));
    }
}
