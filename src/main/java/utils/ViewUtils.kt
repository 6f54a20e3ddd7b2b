/*
 * Converts dp to pixels using the display density, and resizes a view to the largest area of a
 * given aspect ratio inside a padded box.
 */
package utils

import android.content.Context
import android.util.TypedValue
import android.view.View

object ViewUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Sizes [view] to the largest area of [aspectRatio] inside width x height less [padding] on each side. */
    @JvmStatic
    fun fitToRatio(view: View, aspectRatio: Float, width: Int, height: Int, padding: Float) {
        // Not measured yet: the layout stays as it is.
        if (width == 0) return
        val availableWidth = width - padding * 2
        val availableHeight = height - padding * 2
        val lp = view.layoutParams
        // A box wider than the ratio is bound by its height: with width 1000, height 500, padding
        // 10 and ratio 1, 980/480 is above 1, so the width becomes 20 + 480 = 500 and the height
        // 500.
        if (availableWidth / availableHeight > aspectRatio) {
            lp.width = padding.toInt() * 2 + (availableHeight * aspectRatio).toInt()
            lp.height = height
        } else {
            lp.width = width
            // Otherwise the box is bound by its width: the height is twice the padding plus the
            // available width divided by the ratio.
            lp.height = padding.toInt() * 2 + (availableWidth / aspectRatio).toInt()
        }
        view.layoutParams = lp
    }
}
