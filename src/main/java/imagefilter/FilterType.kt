/*
 * Lists the editor's filters as enum constants, each holding a constructor reference or lambda.
 * Every call to create() returns a new filter object, so filters handed out separately never share
 * settings. The order of the constants fixes ordinal() and the order of values(), which any filter
 * list built from values() follows. FilterAdjuster can then tune the returned filter, while types
 * it does not handle keep the defaults set here.
 */
package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.*

/** The GPUImage filters the editor offers, each made by [create] at its default settings. */
enum class FilterType(val create: () -> GPUImageFilter) {
    // Renaming a constant changes name(), which valueOf depends on, and reordering changes
    // ordinal(). FILTER_GROUP is the only lambda entry; its group applies contrast, directional
    // Sobel edge detection and grayscale in list order.
    BRIGHTNESS(::GPUImageBrightnessFilter), CONTRAST(::GPUImageContrastFilter), SATURATION(::GPUImageSaturationFilter),
    VIGNETTE(::GPUImageVignetteFilter), HAZE(::GPUImageHazeFilter), GAMMA(::GPUImageGammaFilter),
    GRAYSCALE(::GPUImageGrayscaleFilter), HUE(::GPUImageHueFilter), WHITE_BALANCE(::GPUImageWhiteBalanceFilter),
    PIXELATION(::GPUImagePixelationFilter), SHARPEN(::GPUImageSharpenFilter), HIGHLIGHT_SHADOW(::GPUImageHighlightShadowFilter),
    ZOOM_BLUR(::GPUImageZoomBlurFilter), KUWAHARA(::GPUImageKuwaharaFilter), MONOCHROME(::GPUImageMonochromeFilter),
    DILATION(::GPUImageDilationFilter), RGB_DILATION(::GPUImageRGBDilationFilter), GAUSSIAN_BLUR(::GPUImageGaussianBlurFilter),
    BULGE_DISTORTION(::GPUImageBulgeDistortionFilter), BOX_BLUR(::GPUImageBoxBlurFilter), COLOR_BALANCE(::GPUImageColorBalanceFilter),
    POSTERIZE(::GPUImagePosterizeFilter), SOLARIZE(::GPUImageSolarizeFilter), TOON(::GPUImageToonFilter),
    SMOOTH_TOON(::GPUImageSmoothToonFilter), SKETCH(::GPUImageSketchFilter), EMBOSS(::GPUImageEmbossFilter),
    LAPLACIAN(::GPUImageLaplacianFilter), LUMINANCE_THRESHSOLD(::GPUImageLuminanceThresholdFilter),
    SOBEL_EDGE_DETECTION(::GPUImageSobelEdgeDetectionFilter),
    FILTER_GROUP({ GPUImageFilterGroup(listOf(GPUImageContrastFilter(), GPUImageDirectionalSobelEdgeDetectionFilter(), GPUImageGrayscaleFilter())) }),
    EXPOSURE(::GPUImageExposureFilter), LUMINANCE(::GPUImageLuminanceFilter), TRANSFORM2D(::GPUImageTransformFilter),
    SWIRL(::GPUImageSwirlFilter), BILATERAL_BLUR(::GPUImageBilateralBlurFilter), INVERT(::GPUImageColorInvertFilter),
    GLASS_SPHERE(::GPUImageGlassSphereFilter), FALSE_COLOR(::GPUImageFalseColorFilter), CROSSHATCH(::GPUImageCrosshatchFilter),
    CGA_COLORSPACE(::GPUImageCGAColorspaceFilter), NON_MAXIMUM_SUPPRESSION(::GPUImageNonMaximumSuppressionFilter),
    SPHERE_REFRACTION(::GPUImageSphereRefractionFilter), WEAK_PIXEL_INCLUSION(::GPUImageWeakPixelInclusionFilter),
    RGB(::GPUImageRGBFilter), HALFTONE(::GPUImageHalftoneFilter),
}
