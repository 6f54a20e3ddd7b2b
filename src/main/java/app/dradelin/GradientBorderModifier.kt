/*
 * Adds a cached drawing step to a modifier: the dp sizes become pixels for the current density and
 * are passed, with the colour key, to a DashedLineDrawer used as the drawWithCache block.
 */
package app.dradelin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class GradientBorderModifier(val startDp: Float, val endDp: Float, val colorKey: Long) {
    @Composable
    operator fun invoke(target: Modifier): Modifier {
        val density = LocalDensity.current
        val startPx = with(density) { startDp.dp.toPx() }
        val endPx = with(density) { endDp.dp.toPx() }
        // Rebuilt only when the pixel sizes or the colour key change, which includes a density
        // change.
        val drawer = remember(startPx, endPx, colorKey) {
            DashedLineDrawer(startPx, endPx, colorKey, 1)
        }
        @Suppress("UNCHECKED_CAST")
        return target.then(Modifier.drawWithCache(drawer as CacheDrawScope.() -> DrawResult))
    }
}
