/*
 * Compose pieces for a before/after comparison. ImageCompareBoxContent measures the box and scales
 * the before image's size with the content scale. It keeps the divider as a 0 to 1 fraction that
 * horizontal drags move, and hands pixel and dp sizes plus a packed divider offset to
 * SizedBeforeAfterCanvas. The draw classes paint an image into the destination size, and
 * AfterImageDraw then clears the part left of the divider. The restart classes rerun the
 * AbstractEncoder composables with their saved arguments.
 */
package compare

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import app.remove.util.AbstractEncoder
import m0.call

/**
 * Any value other than 0, 2 or 3, including 1, gives Low.
 */
private fun filterQuality(value: Int) = when (value) {
    0 -> FilterQuality.None
    2 -> FilterQuality.Medium
    3 -> FilterQuality.High
    else -> FilterQuality.Low
}

/** What ImageCompareContent uses when the caller gives no divider callback: nothing to tell. */
object ImageCompareDefaults {
    /**
     * A shared no-op, so a call without a callback still has a non-null one.
     */
    @JvmField
    val dividerCallback: () -> Unit = {}
}

/**
 * The compare box's content: both images fitted by [contentScale] into the box, the after image
 * shown right of a divider that a horizontal drag moves (each move calls [onDividerMoved]).
 */
class ImageCompareBoxContent(
    val beforeImage: ImageBitmap, val contentScale: ContentScale?, val onDividerMoved: Function0<*>?,
    val afterImage: ImageBitmap, val alpha: Float, val colorFilter: ColorFilter?, val filterQuality: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.call { Content() }

    @Composable
    private fun Content() {
        // Zero until the first layout reports the box's size.
        var boxSize by remember { mutableStateOf(IntSize.Zero) }
        // The divider's place as a fraction of the width, starting at the middle.
        var divider by remember { mutableFloatStateOf(0.5f) }
        // Sizes come from the before image only.
        val source = Size(beforeImage.width.toFloat(), beforeImage.height.toFloat())
        // Before the size is known, scale is null and nothing is drawn. For a 1000×500 image in a
        // 500×500 box, Fit gives 0.5, so the image is 500×250 px.
        val scale = if (boxSize == IntSize.Zero) null
        else (contentScale ?: ContentScale.Fit).computeScaleFactor(source, Size(boxSize.width.toFloat(), boxSize.height.toFloat()))
        Box(
            Modifier.fillMaxSize().onSizeChanged { boxSize = it }.pointerInput(Unit) {
                // Each drag step in px becomes a fraction of the width: 50 px on a 500 px box adds
                // 0.1, clamped to 0..1, then onDividerMoved runs.
                detectHorizontalDragGestures { _, dragAmount ->
                    divider = (divider + dragAmount / size.width).coerceIn(0f, 1f)
                    onDividerMoved?.invoke()
                }
            }
        )
        if (scale != null) {
            // The scaled px size of the image, which is also the canvas's draw size.
            val width = source.width * scale.scaleX
            val height = source.height * scale.scaleY
            // Density converts the px size to dp for the canvas's layout size, while the px values
            // drive the drawing.
            val density = LocalDensity.current.density
            // The divider offset is x = width × divider, y = 0: at 500 px and 0.5 it is 250.
            AbstractEncoder.SizedBeforeAfterCanvas(
                Modifier, beforeImage, afterImage, packOffset(width * divider, 0f), height, width,
                width / density, height / density, alpha, colorFilter, filterQuality,
                androidx.compose.runtime.currentComposer, 0, 0, 0
            )
        }
    }
}

/**
 * x's float bits fill the high 32 bits and y's the low; the mask stops a negative y's sign bits
 * from overwriting x.
 */
private fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** Draws the before image, scaled from its source size to [dstWidth] × [dstHeight] px. */
class BeforeImageDraw(
    val dstWidth: Int, val dstHeight: Int, val image: ImageBitmap, val sourceWidth: Int, val sourceHeight: Int,
    val alpha: Float, val colorFilter: ColorFilter?, val filterQuality: Int,
) : Function1<DrawScope, Unit> {
    // The whole source rect, from the origin, is stretched into dstWidth × dstHeight at the
    // scope's origin.
    override fun invoke(scope: DrawScope) = scope.drawImage(
        image, srcSize = IntSize(sourceWidth, sourceHeight), dstSize = IntSize(dstWidth, dstHeight),
        alpha = alpha, colorFilter = colorFilter, filterQuality = filterQuality(filterQuality)
    )
}

/**
 * Draws the after image like [BeforeImageDraw], then clears what lies left of the divider at
 * [position] (an Offset packed in a long), so the before image shows there.
 */
class AfterImageDraw(
    val dstHeight: Int, val position: Long, val dstWidth: Int, val image: ImageBitmap, val sourceWidth: Int,
    val sourceHeight: Int, val alpha: Float, val colorFilter: ColorFilter?, val filterQuality: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        BeforeImageDraw(dstWidth, dstHeight, image, sourceWidth, sourceHeight, alpha, colorFilter, filterQuality)(scope)
        // ushr takes the high half back as x's bits, matching packOffset.
        val x = Float.fromBits((position ushr 32).toInt())
        // Clear removes the after image's pixels from the left edge to x over the full height.
        scope.drawRect(Color.Transparent, Offset.Zero, Size(x, dstHeight.toFloat()), blendMode = BlendMode.Clear)
    }
}

/** Recomposes ImageCompareContent with the same arguments. */
class ImageCompareRestart(
    val modifier: Any?, val beforeImage: ImageBitmap, val afterImage: ImageBitmap, val onDividerMoved: Function0<*>?,
    val contentAlignment: androidx.compose.ui.Alignment?, val contentScale: ContentScale?, val description: String?,
    val alpha: Float, val colorFilter: ColorFilter?, val imageId: Int, val changed: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * OR-ing 1 into changed marks the rerun as forced before updateChangedFlags adjusts the bits.
     */
    override fun invoke(composer: Composer, force: Int) = AbstractEncoder.ImageCompareContent(
        modifier as Modifier?, beforeImage, afterImage, onDividerMoved, contentAlignment, contentScale, description,
        alpha, colorFilter, imageId, composer, updateChangedFlags(changed or 1), defaults
    )
}

/** Recomposes BeforeAfterCanvas with the same arguments. */
class BeforeAfterCanvasRestart(
    val modifier: Modifier?, val beforeImage: ImageBitmap, val afterImage: ImageBitmap, val position: Long,
    val dstHeight: Int, val dstWidth: Int, val alpha: Float, val colorFilter: ColorFilter?, val filterQuality: Int,
    val changed: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AbstractEncoder.BeforeAfterCanvas(
        modifier, beforeImage, afterImage, position, dstHeight, dstWidth, alpha, colorFilter, filterQuality,
        composer, updateChangedFlags(changed or 1), defaults
    )
}

/** Recomposes SizedBeforeAfterCanvas with the same arguments. */
class SizedBeforeAfterCanvasRestart(
    val modifier: Modifier?, val beforeImage: ImageBitmap, val afterImage: ImageBitmap, val position: Long,
    val dstHeight: Float, val dstWidth: Float, val width: Float, val height: Float, val alpha: Float,
    val colorFilter: ColorFilter?, val filterQuality: Int, val changed: Int, val changed1: Int, val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only the first changed word takes the force bit; changed1 is just updated.
     */
    override fun invoke(composer: Composer, force: Int) = AbstractEncoder.SizedBeforeAfterCanvas(
        modifier, beforeImage, afterImage, position, dstHeight, dstWidth, width, height, alpha, colorFilter,
        filterQuality, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults
    )
}
