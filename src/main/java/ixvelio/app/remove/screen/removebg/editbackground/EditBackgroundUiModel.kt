/*
 * Holds the background editor's immutable screen state and the category types that the state is
 * built from. Every change goes through copy, so the state flow swaps whole values at once.
 * BackgroundCategory is abstract, and its two data subclasses compare by content, which is what
 * lets an unchanged category be recognised.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import ixvelio.app.remove.data.PhotoBackground
import loading.LoadingState
import transform.TransformInfo

/** The background editor's state; selectedBackground is a category and a colour hex or an image url. */
data class EditBackgroundUiModel(
    val categories: List<BackgroundCategory>? = null,
    val selectedBackground: Pair<BackgroundCategory, String>? = null,
    val selectedIndex: Int = 0,
    val backgroundTransform: TransformInfo? = null,
    val foregroundTransform: TransformInfo? = null,
    val colorOpacity: Float = 100f,
    val imageAdjustment: Float = 0f,
    val bitmap: Bitmap? = null,
    val savedImage: String? = null,
    val isSaved: Boolean = false,
    val colorResult: ColorResult? = null,
    val counter: Int? = null,
    val processingState: LoadingState? = null,
)

/** A colour for the screen's own background. */
data class ColorResult(val color: Int)

abstract class BackgroundCategory {
    abstract val name: String

    /**
     * The label is the category's name as given.
     */
    fun label(): String = name
}

/**
 * colors holds hex strings; each one is also used as the id of its item.
 */
data class ColorCategory(override val name: String, val colors: List<String>) : BackgroundCategory()

data class ImageCategory(override val name: String, val backgrounds: List<PhotoBackground>, val isUpload: Boolean) : BackgroundCategory()

/**
 * The one failure the editor reports.
 */
enum class EditBackgroundError { PROCESSING_FAILED }
