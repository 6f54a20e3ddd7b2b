/*
 * Packs the arguments of one of two composable calls into a Function2 that runs them later with a
 * composer and a changed mask. The two constructors reuse the same fields for different types:
 * target holds a Transition or an xq.q_2 owner, slotA and slotB hold enter and exit transitions or
 * two callbacks, and content is a three-argument or one-argument function. renderContent picks the
 * call by kind and casts the fields back, and invoke unboxes the composer and mask and delegates
 * to it.
 */
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.Transition


// Composable lambda wrapper — Compose callback thunks.
class ContentWrapperLambda : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val onChange: Function1<*, *>
    @JvmField val modifier: Modifier
    @JvmField val slotA: Any?
    @JvmField val slotB: Any?
    @JvmField val body: Function2<*, *, *>
    /**
     * Holds the third callback for kind 1 and stays null for kind 0.
     */
    @JvmField val extra: Any?
    @JvmField val content: Function<*>
    /**
     * renderContent forwards updateChangedFlags of this stored mask OR 1 and does not use its own
     * changed argument; a stored 4 becomes 5 before the update.
     */
    @JvmField val changed: Int
    @JvmField val changedDefault: Int

    constructor(transition: Transition<Any?>, onChange: Function1<*, *>, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
            body: Function2<*, *, *>, content: Function3<*, *, *, *>, changed: Int, changedDefault: Int) {
        kind = 0
        target = transition
        this.onChange = onChange
        this.modifier = modifier
        slotA = enter
        slotB = exit
        this.body = body
        // Kind 0 has no third callback, but extra is a val that every constructor must assign, so
        // it is set to null.
        extra = null
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    constructor(owner: xq.q_2, body: Function2<*, *, *>, first: Function0<*>, second: Function0<*>, third: Function0<*>,
            onChange: Function1<*, *>, content: Function1<*, *>, modifier: Modifier, changed: Int, changedDefault: Int) {
        kind = 1
        target = owner
        this.body = body
        slotA = first
        slotB = second
        extra = third
        this.onChange = onChange
        this.content = content
        this.modifier = modifier
        this.changed = changed
        this.changedDefault = changedDefault
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Only the kind 0 constructor leads here, so extra is always null on this call.
                a6.h0_2.u(extra)
                vg.m_2.a(target as Transition<Any?>, onChange, modifier, slotA as EnterTransition, slotB as ExitTransition, body,
                        content as Function3<*, *, *, *>, composer, updateChangedFlags(this.changed or 1), changedDefault)
            }
            else -> zb.b_2.e(target as xq.q_2, body, slotA as Function0<*>, slotB as Function0<*>, extra as Function0<*>,
                    onChange, content as Function1<*, *>, modifier, composer, updateChangedFlags(this.changed or 1), changedDefault)
        }
    }

    /**
     * composer must be a Composer and changed must be a Number, or a ClassCastException is thrown.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderContent(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
