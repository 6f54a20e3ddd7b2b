/*
 * Packs the arguments of one of three composable calls into a single Function2 that Compose can
 * run later with a composer and a changed mask. Each constructor sets kind and spreads its
 * arguments over the shared primary, secondary, tertiary, content, modifier and enabled fields, so
 * one field holds a different type depending on kind. renderContent switches on kind, casts the
 * fields back to the types that constructor stored, and forwards them with the composer. invoke
 * only unboxes its two untyped arguments and delegates to renderContent.
 */
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource


// Composable lambda wrapper — Compose callback thunks.
class ComposeWrapperLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in renderContent; the constructors set it to 0, 1 or 2, and any value other
     * than 0 or 1 takes the last branch.
     */
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val modifier: Modifier
    @JvmField val enabled: Boolean
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val content: Function<*>
    /**
     * renderContent forwards this stored mask, not its own changed argument, after OR-ing in 1 and
     * passing it through updateChangedFlags; a stored 6 becomes 7 before the update.
     */
    @JvmField val changed: Int
    /**
     * Passed unchanged as the last argument of every forwarded call.
     */
    @JvmField val changedDefault: Int

    constructor(onClick: Function0<*>, modifier: Modifier, enabled: Boolean, colors: IconButtonColors, interactionSource: MutableInteractionSource,
            content: Function2<*, *, *>, changed: Int, changedDefault: Int) {
        // Kind 1 puts onClick in primary, colors in secondary and interactionSource in tertiary;
        // the kind 1 branch casts them back in that order.
        kind = 1
        primary = onClick
        this.modifier = modifier
        this.enabled = enabled
        secondary = colors
        tertiary = interactionSource
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    constructor(enabled: Boolean, plan: sp.g_2, first: Function0<*>, second: Function0<*>, third: Function0<*>,
            modifier: Modifier, changed: Int, changedDefault: Int) {
        // Kind 2 spreads the plan and the three callbacks over primary, secondary, tertiary and
        // content, so the third callback is read back from content as a Function0.
        kind = 2
        this.enabled = enabled
        primary = plan
        secondary = first
        tertiary = second
        content = third
        this.modifier = modifier
        this.changed = changed
        this.changedDefault = changedDefault
    }

    constructor(enabled: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String,
            content: Function3<*, *, *, *>, changed: Int, changedDefault: Int) {
        // Kind 0 puts enter, exit and label in primary, secondary and tertiary, which leaves the
        // label String in an Any? slot.
        kind = 0
        this.enabled = enabled
        this.modifier = modifier
        primary = enter
        secondary = exit
        tertiary = label
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            // Because kind and the slot types are fixed together by each constructor, these casts
            // match for any object built through them.
            0 -> vg.m_2.b(enabled, modifier, primary as EnterTransition, secondary as ExitTransition, tertiary as String,
                    content as Function3<*, *, *, *>, composer, updateChangedFlags(this.changed or 1), changedDefault)
            1 -> bn.e0_2.b(primary as Function0<*>, modifier, enabled, secondary as IconButtonColors, tertiary as MutableInteractionSource,
                    content as Function2<*, *, *>, composer, updateChangedFlags(this.changed or 1), changedDefault)
            else -> zb.b_2.b(enabled, primary as sp.g_2, secondary as Function0<*>, tertiary as Function0<*>,
                    content as Function0<*>, modifier, composer, updateChangedFlags(this.changed or 1), changedDefault)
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
