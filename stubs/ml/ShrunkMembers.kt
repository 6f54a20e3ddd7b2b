// Members of served libraries under the shrunk names ml.u_2 calls them by: Compose's float state
// value (g), IntSize's packed value (a, width in the high 32 bits), Koin's scope parameter stack (h).
package ml

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun MutableFloatState.g(): Float = floatValue

val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

@OptIn(KoinInternalApi::class)
val Scope.h: ArrayDeque<ParametersHolder>
    get() = _parameterStackLocal.get() ?: ArrayDeque<ParametersHolder>().also { _parameterStackLocal.set(it) }
