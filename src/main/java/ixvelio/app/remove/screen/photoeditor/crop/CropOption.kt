/*
 * Defines the crop menu's fixed choices as a sealed hierarchy: the plain objects are matched by
 * identity and every ratio choice by its RatioCropOption type.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import androidx.annotation.DrawableRes

/** A choice of the crop menu; [id] is logged and shown. */
sealed class CropOption(val id: String)

/** The whole image, as it is. */
object FreeCropOption : CropOption("Free")

object OriginalCropOption : CropOption("Original")

/** A quarter turn clockwise. */
object RotateCropOption : CropOption("Rotate")

/** A mirror image, left to right. */
object FlipCropOption : CropOption("Flip")

/** The largest centred part of the image with sides [width] : [height]. */
open class RatioCropOption(@DrawableRes val iconRes: Int, val width: Int, val height: Int, label: String) : CropOption(label)

object PortraitCropOption : RatioCropOption(0, 4, 5, "Portrait")

object StoryCropOption : RatioCropOption(0, 9, 16, "Story")

/**
 * Only the ratio counts: 820 to 312 is about 2.6 wide to 1 high; all three ratio choices pass 0 as
 * the icon.
 */
object CoverCropOption : RatioCropOption(0, 820, 312, "Cover")

fun interface CropListener {
    fun onCropOptionSelected(option: CropOption)
}
