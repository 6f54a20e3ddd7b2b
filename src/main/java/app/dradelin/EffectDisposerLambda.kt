/*
 * Builds the DisposableEffectResult for a DisposableEffectScope. Both branches first pass
 * dispatcher and Color.f to za.a_2.a and differ only in the boolean flag.
 */
package app.dradelin

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import e1.f

class EffectDisposerLambda(
    val dispatcher: za.a_2,
    val variant: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = createEffect(scope)

    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        return when (variant) {
            // Only variant 1 passes true and returns a result built from dispatcher. Every other
            // variant, including the 0 used by HomeScreenComposables, passes false.
            1 -> {
                za.a_2.a(dispatcher, Color.f, true)
                t.n1_2(dispatcher, 6)
            }
            else -> {
                za.a_2.a(dispatcher, Color.f, false)
                k0.f3_2()
            }
        }
    }
}
