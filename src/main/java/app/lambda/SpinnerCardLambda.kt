/*
 * Groups several Compose callbacks behind one Function3, chosen by kind, and each branch reads the
 * single captured value as a different type. Kind 0 lays out a child and hands placement to
 * PlaceAtOrigin. Kinds 1 and 2 remember an object built from the captured value. Kind 3
 * materializes a captured Modifier and writes it onto a node, and any other kind draws a column
 * with a rotating spinner and optional text. Every branch casts captured without checking, so its
 * type must match the kind.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Constraints
import k0.g1_2
import k0.l3_2
import m0.m2_2
import r1.G
import r1.H
import r1.a
import r1.b
import r1.y
import l2.a
import t.d
import e1.g
import ixvelio.app.remove.R
import y.m0_2

// Composable lambda wrapper — Compose callback thunks.
class SpinnerCardLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    // Remembers the modifier built from the captured value, keyed on that value.
    fun rememberHolder(composer: Composer): Modifier {
        // rememberedValue returns this sentinel for a slot that has never been written, and
        // comparing against it shows whether the holder must be built for the first time.
        val empty = Composer.Empty
        when (kind) {
            // Kind 1 captures a Function1 callback; every other kind reaching here captures
            // WindowInsets, so the cast fails for any other captured type.
            1 -> {
                composer.startReplaceableGroup(-1608161351)
                val callback = captured as Function1<*, *>
                // The inner group wraps the remember slot so that changed() and rememberedValue()
                // refer to the same position on each recomposition; each start must stay paired
                // with its endReplaceableGroup.
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(callback)
                var value = composer.rememberedValue()
                // A new holder is built when the captured callback differs from the one recorded
                // last time or nothing is stored yet; otherwise the stored one is reused.
                if (changed || value === empty) {
                    value = y.v_2(callback)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val holder = value as y.v_2
                composer.endReplaceableGroup()
                return holder
            }
            else -> {
                composer.startReplaceableGroup(-1415685722)
                val state = captured as WindowInsets
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(state)
                var value = composer.rememberedValue()
                if (changed || value === empty) {
                    value = m0_2(state)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val holder = value as m0_2
                composer.endReplaceableGroup()
                return holder
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> { // measure: place the measured child at its own size
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).H((p3 as Constraints).a)
                a6.h0_2.u(captured)
                val width = placeable.a
                val height = placeable.b
                val placement = PlaceAtOrigin(0, placeable)
                // The size values read from the placeable go to the scope together with an empty
                // map, and placing the child is left to PlaceAtOrigin, which keeps the placeable.
                return scope.G(width, height, emptyMap<Any?, Nothing>(), placement)
            }
            // Kinds 1 and 2 ignore p1 and p3 and return the remembered holder for the composer in
            // p2; rememberHolder tells them apart by kind.
            1, 2 -> return rememberHolder(p2 as Composer)
            3 -> {
                // The key and the materialized modifier come from the outer composer in p2 and are
                // written into the composer read from p1.
                val composer = (p1 as m2_2).a
                val outerComposer = p2 as Composer
                val key = outerComposer.compoundKeyHash
                // materialize resolves any composed modifiers in the captured Modifier against the
                // outer composer before the result is stored on the node.
                val modifier = outerComposer.materialize(captured as Modifier)
                composer.startReplaceableGroup(509942095)
                vg.m_2.O(composer, modifier, t1.k_2.c)
                val setKey = t1.k_2.i
                // The key is written only when composer.inserting is set or the stored value
                // differs from it, so an unchanged key is not written again.
                if (composer.inserting || composer.rememberedValue() != key) {
                    r2.c_2.p(key, composer, key, setKey)
                }
                composer.endReplaceableGroup()
                return Unit
            }
            else -> { // spinner card: rotating spinner icon with an optional text below
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // For example, changed 48 masks to 16 and may skip, while changed 17 masks to 17
                // and always runs the body.
                if ((changed and 0x51) == 16) {
                    // When composer.skipping is true, composer.skipToGroupEnd() runs and nothing
                    // below is emitted.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.a(133, 102)
                val horizontalAlignment = Alignment.CenterHorizontally
                val verticalArrangement = Arrangement.Top
                val text = captured as String
                // Every group and node started from here must stay matched with the closing calls
                // at the end of the branch, which run on one straight path with no early return.
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = y.s_2.a(verticalArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key and the composition locals are read before the node is created so they
                // can be written onto it further down.
                val key = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val nodeFactory = t1.k_2.b
                val content = androidx.compose.ui.layout.a_2.h(modifier)
                // Precondition: composer.applier must be an Applier<*>, otherwise this throws
                // before anything is emitted.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // composer.inserting decides between building a node from nodeFactory and reusing
                // it (useNode).
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy, locals and key are written onto the node that createNode or
                // useNode just made current, in that order.
                vg.m_2.O(composer, measurePolicy, t1.k_2.f)
                vg.m_2.O(composer, locals, t1.k_2.e)
                val setKey = t1.k_2.i
                if (composer.inserting || composer.rememberedValue() != key) {
                    r2.c_2.p(key, composer, key, setKey)
                }
                r2.c_2.q(0, content, m2_2(composer), composer, 2058660585)
                // The label "loading_dialog" names both the transition and the angle animation
                // built from it.
                val transition = t.e_2.p("loading_dialog", composer)
                val easing = t.b0_2.c
                // The angle animates toward 360 degrees with a tween of 1000 ms duration and no
                // delay, which t.e_2.o wraps before t.e_2.g uses it.
                val angle = t.e_2.g(transition, 360.0f, t.e_2.o(TweenSpec<Float>(1000, 0, easing), 0, 0L, 6), "loading_dialog", composer)
                val painter = com.bumptech.glide.d_2.M0(R.drawable.ic_spinner, composer)
                val tint = Color.g
                // The angle's current value is cast to Number and turned into a Float because
                // rotate takes its degrees as a Float.
                g1_2.a(painter, null, Modifier.rotate((angle.d.value as Number).toFloat()), tint, composer,
                        3128, 0)
                composer.startReplaceableGroup(784731938)
                // An empty captured string leaves only the spinner; the replaceable group around
                // this condition keeps slot positions stable whether or not text is emitted.
                if (text.length > 0) {
                    l3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            0, 0, 131070)
                }
                r2.c_2.v(composer, false, false, true, false)
                composer.endReplaceableGroup()
                return Unit
            }
        }
    }
}
