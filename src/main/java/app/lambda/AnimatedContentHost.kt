package app.lambda

import kotlin.jvm.internal.Lambda
import app.lambda.b0_2
import app.lambda.c0_2
import t.m1_2

/**
 * Restart lambda that recomposes the enter/exit animated content with the captured arguments.
 */
class AnimatedContentHost(
    @JvmField val transition: m1_2,
    @JvmField val visible: Function1<Any?, Any?>,
    @JvmField val modifier: y0.p_2,
    @JvmField val enter: b0_2,
    @JvmField val exit: c0_2,
    @JvmField val content: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m0.n_2
        // changed gets bit 0 set before being passed on, so 6 becomes 7. p2 is ignored.
        vg.m_2.c(transition, visible, modifier, enter, exit, content, composer, m0.t_2.n(changed or 1))
        return Unit
    }
}
