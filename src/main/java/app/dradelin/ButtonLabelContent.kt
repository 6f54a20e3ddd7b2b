/*
 * Supplies a button label inside a RowScope, chosen by variant. Variants 0 and 1 both pass the
 * home_button_floating string with no style. Any other variant passes
 * premium_plan_subscribe_button together with the h field of the Typography read from k0.o3_2.a.
 * The companion instances are shared, so callers reuse them instead of building new ones.
 */
package app.dradelin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import ixvelio.app.remove.R
import k0.h

class ButtonLabelContent(val variant: Int) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(receiver: RowScope, composer: Composer, changed: Int) {
        renderLabel(receiver, composer, changed)
    }

    fun renderLabel(receiver: RowScope, composer: Composer, changed: Int) {
        // Skips only when bit 4 of changed is set and bits 0 and 6 are clear. For example, 16 and
        // 81 = 16, so the call can skip, while 17 keeps bit 0 set and always renders.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0, 1 -> k0.l3_2.b(com.bumptech.glide.f_2.K(R.string.home_button_floating, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            else -> {
                val text = com.bumptech.glide.f_2.K(R.string.premium_plan_subscribe_button, composer)
                val typography = composer.consume(k0.o3_2.a)
                k0.l3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (typography as Typography).h, composer, 0, 0, 65534)
            }
        }
    }

    companion object {
        @JvmField
        val floatingButtonLabel = ButtonLabelContent(0)

        @JvmField
        val secondaryFloatingButtonLabel = ButtonLabelContent(1)

        @JvmField
        val subscribeButtonLabel = ButtonLabelContent(2)
    }
}
