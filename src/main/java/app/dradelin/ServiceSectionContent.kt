/*
 * Replays a captured call. Variant 0 forwards state, modifier and flags to b_2.j, and any other
 * variant to com.bumptech.glide.c_2.k. The changed argument is ignored. changedFlags has its low
 * bit set before updateChangedFlags, so 0 becomes 1.
 */
package app.dradelin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.android.billingclient.api.b_2

class ServiceSectionContent(
    val state: Function0<Any?>,
    val modifier: Modifier,
    val changedFlags: Int,
    val transientFlags: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> b_2.j(state, modifier, composer, updateChangedFlags(changedFlags or 1), transientFlags)
            else -> com.bumptech.glide.c_2.k(state, modifier, composer, updateChangedFlags(changedFlags or 1), transientFlags)
        }
    }
}
