/*
 * The three classes carry no data, and WidgetLayout is static and takes the composer, changed and
 * defaults arguments that a Compose call passes.
 */
package widgets

import androidx.compose.runtime.Composer

/**
 * The widget layout that LazyLayoutDispatchLambda kind 1 calls again, with its state, style and
 * scope. Its screen is not in the tree yet: with only the members called, it emits nothing.
 */
class WidgetState

class WidgetStyle

class WidgetScope

object WidgetLayouts {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun WidgetLayout(state: WidgetState, style: WidgetStyle, scope: WidgetScope, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
    }
}
