package app.dradelin

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.android.billingclient.api.b_2
import state.ScreenState

class StatefulContent(
    val items: Any?,
    val deal: Any?,
    val events: Function0<Unit>,
    val plan: Function0<Unit>,
    val modifier: Modifier,
    val changedFlags: Int,
    val transientFlags: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // Fields are reused by variant. For 0, items must be a Function0<Any?> and deal a
        // Function1. Otherwise items must be a ScreenState and deal a PagerState. A wrong pairing
        // fails the cast.
        when (variant) {
            0 -> {
                val onItemClick = deal as Function1<*, *>
                val onFeatureClick = plan
                b_2.k(items as Function0<Any?>, onItemClick, events, onFeatureClick, modifier, composer, updateChangedFlags(changedFlags or 1), transientFlags)
            }
            else -> {
                val pagerState = deal as PagerState
                val reward = plan
                com.bumptech.glide.d_2.s(items as ScreenState, pagerState, events, reward, modifier, composer, updateChangedFlags(changedFlags or 1), transientFlags)
            }
        }
    }
}
