/*
 * Maps one slider percentage to the single parameter that each supported GPUImage filter exposes,
 * using linear interpolation over a fixed range for each filter. The caller's filter instance is
 * changed in place through its setter, so nothing is returned.
 */
package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.*

/**
 * Sets a filter's main value from a percentage, as GPUImage's sample does: 0 is the low end of the
 * filter's range and 100 the high end. Filters with no value to set are left as they are.
 */
class FilterAdjuster(val filter: GPUImageFilter) {
    fun adjust(percentage: Float) {
        // This is linear interpolation: 0 gives start, 100 gives end and 50 the midpoint. For
        // example, brightness at 25 gives -1 + 2 * 25 / 100 = -0.5. Values outside 0..100 are not
        // clamped, so they go past the range.
        fun range(start: Float, end: Float) = start + (end - start) * percentage / 100f
        // The first matching runtime type wins. The vignette range runs from 1 down to 0, so a
        // higher percentage lowers the vignette start. Posterize truncates with toInt, so 50 gives
        // 25.5 and therefore 25 levels. Any other filter, including a group, is left unchanged.
        when (val f = filter) {
            is GPUImageBrightnessFilter -> f.setBrightness(range(-1f, 1f))
            is GPUImageContrastFilter -> f.setContrast(range(0f, 2f))
            is GPUImageSaturationFilter -> f.setSaturation(range(0f, 2f))
            is GPUImageExposureFilter -> f.setExposure(range(-10f, 10f))
            is GPUImageWhiteBalanceFilter -> f.setTemperature(range(2000f, 8000f))
            is GPUImageSharpenFilter -> f.setSharpness(range(-4f, 4f))
            is GPUImageVignetteFilter -> f.setVignetteStart(range(1f, 0f))
            is GPUImageGammaFilter -> f.setGamma(range(0f, 3f))
            is GPUImageHueFilter -> f.setHue(range(0f, 360f))
            is GPUImageRGBFilter -> f.setRed(range(0f, 1f))
            is GPUImageMonochromeFilter -> f.setIntensity(range(0f, 1f))
            is GPUImagePixelationFilter -> f.setPixel(range(1f, 100f))
            is GPUImagePosterizeFilter -> f.setColorLevels(range(1f, 50f).toInt())
            is GPUImageSolarizeFilter -> f.setThreshold(range(0f, 1f))
            is GPUImageSwirlFilter -> f.setAngle(range(0f, 2f))
            is GPUImageGaussianBlurFilter -> f.setBlurSize(range(0f, 1f))
            is GPUImageBoxBlurFilter -> f.setBlurSize(range(0f, 1f))
            is GPUImageHazeFilter -> f.setDistance(range(-0.3f, 0.3f))
        }
    }
}
