/*
 * Springs the scroll further along by the part of a 50 dp distance that progress has not yet
 * covered.
 */
package app.dradelin

import android.content.Context
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.State
import app.remove.util.AbstractEncoder.Companion.dpToPixels

class ScrollToTopAnimation(private val context: Context, private val listState: ScrollState, private val progressState: State<Float>) {
    suspend operator fun invoke() {
        val f = dpToPixels(context, 50.0f)
        // This is the remaining share of 50 dp in pixels. For example, at progress 0.25 with 50 dp
        // equal to 150 px, it is 0.75 × 150 = 112.5, truncated to 112.
        val i = ((1.0f - progressState.value) * f).toInt()
        val i1 = listState.value + i
        // i1 minus the current value equals i, so the scroll moves by exactly that offset.
        listState.animateScrollBy(
            (i1 - listState.value).toFloat(),
            SpringSpec()
        )
    }

}
