// Stand-in for GPUImage's GPUImageRenderer with its private members open (not served so).
package renderer;

import java.nio.IntBuffer;

public abstract class ImageRenderer {
    /** The image texture; -1 until a frame is uploaded. */
    public int textureId = -1;
    /** RGBA of the latest camera frame. */
    public IntBuffer rgbBuffer;
    public int imageWidth;
    public int imageHeight;

    /** Fits the image of imageWidth x imageHeight to the output. */
    public abstract void adjustImageScaling();
}
