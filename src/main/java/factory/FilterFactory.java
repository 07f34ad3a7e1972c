/*
 * Turns each VipFilter value into a GPUImage filter wrapped in an ImageFilter. createFilter hands
 * the type to gpuFilter, whose switch picks the GPUImage class and its fixed settings. Every call
 * builds new filter objects.
 */
package factory;

import android.content.Context;

import filter.ImageFilter;

import flc.ast.fragment.vip.VipFilter;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * Builds the GPUImage filter of each VipFilter.
 */
public final class FilterFactory {

    /**
     * A null type fails with NullPointerException at the enum switch in gpuFilter.
     */
    public static ImageFilter createFilter(Context context, VipFilter type) {
        return new ImageFilter(gpuFilter(type));
    }

    /**
     * Constants built with a constructor argument get one fixed strength. The others use the
     * GPUImage class's no-argument constructor. A constant that has no case of its own,
     * TRANSFORM2D included, falls to the default branch and gets a transform filter.
     */
    private static GPUImageFilter gpuFilter(VipFilter type) {
        switch (type) {
            // Contrast 2.0 is twice GPUImage's neutral contrast of 1.0.
            case CONTRAST: return new GPUImageContrastFilter(2.0f);
            case INVERT: return new GPUImageColorInvertFilter();
            case PIXELATION: return new GPUImagePixelationFilter();
            // Rotates the hue by 90 degrees.
            case HUE: return new GPUImageHueFilter(90.0f);
            case GAMMA: return new GPUImageGammaFilter(2.0f);
            case SEPIA: return new GPUImageSepiaToneFilter();
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case SHARPEN: return new GPUImageSharpenFilter(1.0f);
            case SOBEL_EDGE_DETECTION: return new GPUImageSobelEdgeDetectionFilter();
            case EMBOSS: return new GPUImageEmbossFilter();
            case POSTERIZE: return new GPUImagePosterizeFilter();
            // The group runs its three filters in list order: contrast at its default, then
            // directional Sobel edges, then grayscale.
            case FILTER_GROUP: return new GPUImageFilterGroup(Arrays.asList(new GPUImageContrastFilter(),
                    new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()));
            case SATURATION: return new GPUImageSaturationFilter(2.0f);
            case EXPOSURE: return new GPUImageExposureFilter(0.5f);
            // Shadows 0.5 and highlights 0.5, in the constructor's argument order.
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(0.5f, 0.5f);
            case MONOCHROME: return new GPUImageMonochromeFilter();
            case OPACITY: return new GPUImageOpacityFilter(0.5f);
            // Temperature 6500 and tint 0, in the constructor's argument order.
            case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter(6500.0f, 0.0f);
            case VIGNETTE: return new GPUImageVignetteFilter();
            case TONE_CURVE: return new GPUImageToneCurveFilter();
            case LOOKUP_AMATORKA: return new GPUImageLookupFilter();
            case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
            case CROSSHATCH: return new GPUImageCrosshatchFilter();
            case BOX_BLUR: return new GPUImageBoxBlurFilter();
            case CGA_COLORSPACE: return new GPUImageCGAColorspaceFilter();
            case DILATION: return new GPUImageDilationFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case SKETCH: return new GPUImageSketchFilter();
            case TOON: return new GPUImageToonFilter();
            case SMOOTH_TOON: return new GPUImageSmoothToonFilter();
            case HALFTONE: return new GPUImageHalftoneFilter();
            case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
            case GLASS_SPHERE: return new GPUImageGlassSphereFilter();
            case HAZE: return new GPUImageHazeFilter();
            case LAPLACIAN: return new GPUImageLaplacianFilter();
            case NON_MAXIMUM_SUPPRESSION: return new GPUImageNonMaximumSuppressionFilter();
            case SPHERE_REFRACTION: return new GPUImageSphereRefractionFilter();
            case SWIRL: return new GPUImageSwirlFilter();
            case WEAK_PIXEL_INCLUSION: return new GPUImageWeakPixelInclusionFilter();
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case COLOR_BALANCE: return new GPUImageColorBalanceFilter();
            // The levels filter is built bare and then configured before it is returned. setMin
            // gets 0, 3 and 1 as its min, mid and max values.
            case LEVELS_FILTER_MIN:
                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                levels.setMin(0.0f, 3.0f, 1.0f);
                return levels;
            case BILATERAL_BLUR: return new GPUImageBilateralBlurFilter();
            // Every constant not matched above lands here, not only TRANSFORM2D.
            default: // TRANSFORM2D
                return new GPUImageTransformFilter();
        }
    }
}
