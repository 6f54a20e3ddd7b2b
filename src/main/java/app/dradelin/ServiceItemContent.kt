/*
 * Replays a call with the captured deal, click handler, modifier and flags. Variant 0 goes to
 * b_2.f and any other variant to b_2.g. The changed argument of invoke is never read, so each call
 * depends only on the captured values.
 */
package app.dradelin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.android.billingclient.api.b_2
import deal.BillingDeal

class ServiceItemContent(
    val deal: BillingDeal,
    val onItemClick: Function1<Any?, Any?>,
    val modifier: Modifier,
    val changedFlags: Int,
    val transientFlags: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // The low bit of changedFlags is always set before the flags go through updateChangedFlags.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        when (variant) {
            0 -> b_2.f(deal, onItemClick, modifier, composer, updatedFlags, transientFlags)
            else -> b_2.g(deal, onItemClick, modifier, composer, updatedFlags, transientFlags)
        }
    }
}
