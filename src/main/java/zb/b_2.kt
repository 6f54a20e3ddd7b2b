/*
 * Holds static functions with Compose's calling shape (composer, changed and defaults) plus an
 * identity helper; b and e accept every argument without drawing.
 */
package zb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Two app composables that the restart lambdas of app.lambda call again (ComposeWrapperLambda kind
 * 2, ContentWrapperLambda kind 1). Their screens are not in the tree: with only the members those
 * lambdas call, they emit nothing. K(value) hands on the value it is given (the settings
 * SettingsValueAction reads).
 */
object b_2 {
    /**
     * Returns its argument unchanged; for example, K(5) is 5.
     */
    @JvmStatic
    fun <T> K(value: T): T = value

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(enabled: Boolean, plan: sp.g_2, first: Function0<*>, second: Function0<*>, third: Function0<*>, modifier: Modifier,
          composer: Composer, changed: Int, defaults: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(owner: xq.q_2, body: Function2<*, *, *>, first: Function0<*>, second: Function0<*>, third: Function0<*>,
          onChange: Function1<*, *>, content: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    }
}
