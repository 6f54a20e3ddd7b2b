package app.dradelin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.android.billingclient.api.b_2

class SizedContentLambda(
    val layoutScope: LazyListState,
    val maxHeight: Float,
    val height: Int,
    val modifier: Modifier,
    val changedFlags: Int,
    val transientFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Calls b_2.h again with the captured arguments. The low bit of changedFlags is set before
        // updateChangedFlags.
        b_2.h(layoutScope, maxHeight, height, modifier, composer, updateChangedFlags(changedFlags or 1), transientFlags)
    }
}
