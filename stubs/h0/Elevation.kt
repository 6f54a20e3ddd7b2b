// Compose material3's FAB elevation animation under a shrunk name: m0_2 the launched step animating
// its (file-private) FloatingActionButtonElevationAnimatable to an interaction.
package h0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.FabElevationBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class m0_2(val animatable: Any, val target: Interaction?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        suspendCoroutineUninterceptedOrReturn<Unit> { FabElevationBridge.animate(animatable, target, it) }
}
