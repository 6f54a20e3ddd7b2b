// Compose runtime/ui/animation helpers under a shrunk name: O = Updater.set, c = a transition's
// AnimatedVisibility, b = AnimatedVisibility(visible), a = AnimatedEnterExitImpl (compiled forms,
// change flags handed on).
package vg

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object m_2 {
    @JvmStatic
    fun <T, V> O(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun c(transition: Transition<*>, visible: Function1<*, *>, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
          content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        AnimatedVisibility.impl(transition, visible, modifier, enter, exit, content, composer, changed)

    @JvmStatic
    fun b(visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String,
          content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        AnimatedVisibility.visible(visible, modifier, enter, exit, label, content, composer, changed, defaults)

    @JvmStatic
    fun a(transition: Transition<*>, visible: Function1<*, *>, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
          shouldDispose: Function2<*, *, *>, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        AnimatedVisibility.enterExit(transition, visible, modifier, enter, exit, shouldDispose, content, composer, changed, defaults)
}
