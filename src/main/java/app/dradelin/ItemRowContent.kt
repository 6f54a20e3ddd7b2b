/*
 * Emits one lazy-list row. The BillingDeal at the given index goes to b_2.i together with a
 * ClockCallback over clock, a modifier built from itemWidth, and a value built from 12.0f.
 */
package app.dradelin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.android.billingclient.api.b_2
import deal.BillingDeal

class ItemRowContent(
    val items: List<*>,
    val itemWidth: Float,
    val clock: CountdownFormatter,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Recompute the changed bits for the scope and index arguments
        var bitmask = changed
        if (changed and 14 == 0) {
            bitmask = bitmask or
                    (if (composer.changed(itemScope)) 4 else 2)
        }
        if (changed and 112 == 0) {
            bitmask = bitmask or
                    (if (composer.changed(index)) 32 else 16)
        }
        // Both slots computed above must read as unchanged, which is 2 for itemScope and 16 for
        // index. Bit 7 must also be set, and bits 0, 3, 6 and 9 must be clear. In that case 146
        // and 731 = 146, so the call skips if the composer allows it.
        if (bitmask and 731 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val deal = (items[index] as BillingDeal)
        val callback = ClockCallback(clock, 4)
        val modifier = androidx.compose.foundation.layout.d_2.h(Modifier, itemWidth)
        val spacing = androidx.compose.foundation.layout.a_2.b(0.0f, 12.0f, 1)
        b_2.i(deal, callback, modifier, spacing, composer, 0xc00 or (bitmask and 14 shr 3 and 14), 0)
    }
}
