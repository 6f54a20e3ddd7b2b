/*
 * Packages a composable call and its arguments into a two-argument function that a composer can
 * invoke later, with the call chosen by an integer kind. Each constructor records its arguments in
 * the shared slots arg0 to arg3 in its own order and fixes the kind, except the general one, which
 * takes the kind from its caller. When invoked with a composer and a changed mask, the object
 * casts the slots back to the types its kind needs. It then forwards them, with the stored
 * defaults mask, to one of five composable targets.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.remove.setting.SuperEraseState as ContentState
import runtime.Effects
import app.premium.ComposeScreens
import store.StoreState
import widgets.WidgetLayouts
import widgets.WidgetScope
import widgets.WidgetState
import widgets.WidgetStyle

class LazyLayoutDispatchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in render. The typed constructors fix it at 2, 3 or 4, and the general
     * constructor passes its caller's value through; every value outside 0 to 3 goes to the last
     * branch.
     */
    val kind: Int
    /**
     * The four argument slots are untyped, and which argument lands in which slot differs per
     * constructor, so a slot only has meaning together with kind.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val changedFlags: Int
    /**
     * Passed to the target unchanged, unlike changedFlags, which is adjusted before each call.
     */
    val defaultFlags: Int

    /**
     * Fixes kind 4, which render handles in its last branch, reading state, action, onValue and
     * modifier back from arg0 to arg3 in that order.
     */
    constructor(
        state: ContentState,
        action: Function0<*>,
        onValue: Function1<*, *>,
        modifier: Modifier?,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 4
        arg0 = state
        arg1 = action
        arg2 = onValue
        arg3 = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * For kinds 0 and 1, first goes to arg1, second to arg3, third to arg0 and content to arg2,
     * matching how render reads them back. For kind 0 the caller must therefore pass the
     * Function0, the Modifier, the prefetch state and the content in that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        arg1 = first
        arg3 = second
        arg0 = third
        arg2 = content
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * Fixes kind 2; the callback goes to arg2 and the action to arg1, the positions branch 2 of
     * render casts to Function1 and Function0.
     */
    constructor(
        state: StoreState,
        onValue: Function1<*, *>,
        action: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 2
        arg0 = state
        arg2 = onValue
        arg1 = action
        arg3 = modifier
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * Stores the state in arg1 and the callback in arg0, the reverse of the kind 2 constructor,
     * matching how branch 3 of render reads them.
     */
    constructor(
        state: StoreState,
        onValue: Function1<*, *>,
        modifier: Modifier,
        padding: PaddingValues,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 3
        arg1 = state
        arg0 = onValue
        arg3 = modifier
        arg2 = padding
        changedFlags = changed
        defaultFlags = defaults
    }

    fun render(composer: Composer, changed: Int) {
        val mode = kind
        val flags = changedFlags
        val fourth = arg3
        val third = arg2
        val second = arg1
        val first = arg0

        // Each branch passes flags or 1 through updateChangedFlags, so the lowest bit of the
        // changed mask is set for the target call while the stored changedFlags stays as
        // constructed.
        when (mode) {
            0 -> {
                p_2.LazyLayout(
                    second as Function0<*>,
                    fourth as Modifier,
                    first as LazyLayoutPrefetchState?,
                    third as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(flags or 1),
                    defaultFlags
                )
            }
            1 -> {
                WidgetLayouts.WidgetLayout(
                    second as WidgetState,
                    fourth as WidgetStyle,
                    first as WidgetScope,
                    third as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(flags or 1),
                    defaultFlags
                )
            }
            2 -> {
                com.android.billingclient.api.b_2.d(
                    first as StoreState,
                    third as Function1<*, *>,
                    second as Function0<*>,
                    fourth as Modifier,
                    composer,
                    updateChangedFlags(flags or 1),
                    defaultFlags
                )
            }
            3 -> {
                com.android.billingclient.api.b_2.i(
                    second as StoreState,
                    first as Function1<*, *>,
                    fourth as Modifier,
                    third as PaddingValues,
                    composer,
                    updateChangedFlags(flags or 1),
                    defaultFlags
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ComposeScreens.SuperEraseContent(
                    first as ContentState,
                    second as () -> Unit,
                    third as (Boolean) -> Unit,
                    fourth as Modifier?,
                    composer,
                    updateChangedFlags(flags or 1),
                    defaultFlags
                )
            }
        }
    }

    /**
     * Entry point for the composer: p1 must be a Composer and p2 a Number, or the casts throw
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
