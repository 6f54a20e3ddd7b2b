/*
 * Holds the arguments for one call to vg.m_2.c and replays that call each time it is invoked with
 * a Composer as p1. It returns Unit.
 */
package app.lambda

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that recomposes the enter/exit animated content with the captured arguments.
 */
class AnimatedContentHost(
    @JvmField val transition: Transition<Any?>,
    @JvmField val visible: Function1<Any?, Any?>,
    @JvmField val modifier: Modifier,
    @JvmField val enter: EnterTransition,
    @JvmField val exit: ExitTransition,
    @JvmField val content: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Each invoke passes updateChangedFlags(changed or 1). The stored changed field is never
        // modified, so every replay starts from the same flags.
        vg.m_2.c(transition, visible, modifier, enter, exit, content, composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
