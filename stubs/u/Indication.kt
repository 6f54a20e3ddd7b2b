// Compose foundation's Indication under shrunk names: a = rememberUpdatedInstance, u1_2.a
// NoIndication, n1_2 the indication's draw modifier.
package u

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationBridge
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.DrawModifier
import m0.call

typealias n1_2 = DrawModifier

fun n1_2(instance: IndicationInstance): DrawModifier = IndicationBridge.modifier(instance)

fun Indication.a(source: InteractionSource, composer: Composer): IndicationInstance = composer.call { rememberUpdatedInstance(source) }

object u1_2 {
    @JvmField val a: Indication = IndicationBridge.none()
}
