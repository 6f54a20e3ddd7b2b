/*
 * Runs one of several lambda bodies chosen by id. Id 0 measures a child and may report a zero
 * size, 1 remembers an n1_2 for a resolved indication instance, and 2 sets a span built from a
 * resolved Typeface on a text range. Id 3 lays out the onboarding card, and any other id shows the
 * settings switch row. The untyped first and second fields change meaning with id, so each branch
 * casts them to its own types and throws ClassCastException on a mismatch. invoke dispatches ids 0
 * to 2 itself and sends every other id to content.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.packInts
import app.dialog.SuperEraseDialogLambdas
import app.premium.ComposeScreens
import app.remove.setting.SuperEraseState
import app.ui.theme.ThemeColors
import k0.c3_2
import k0.o3_2
import kotlin.jvm.internal.Lambda
import m0.m2_2
import r1.G
import r1.H
import r1.a
import r1.b
import r1.y
import l2.a
import u.a
import e1.b
import k0.g
import k0.k
import androidx.compose.foundation.layout.a
import y1.c
import y1.d
import y1.e
import y1.f
import d2.a
import d2.g
import kk.d
import app.lambda.PlaceAtOrigin
import ixvelio.app.remove.R
import u.n1_2
import u.u1_2

/**
 * Several three-argument lambdas sharing one class; [id] selects which body runs.
 */
class SuperEraseContent : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction. It picks the branch in invoke and in content, and it decides how
     * first and second are cast.
     */
    @JvmField
    val id: Int

    /**
     * Meaning depends on id. For 0, first is a predicate and second a Transition; for 1, an
     * Indication or null and an InteractionSource; for 2, a Spannable and a Function4 typeface
     * resolver; for 3, the try and close callbacks; for other ids, the switch callback and a
     * SuperEraseState.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(id: Int, first: Any?, second: Any?) : super(3) {
        this.id = id
        this.first = first
        this.second = second
    }

    /**
     * The parameters arrive state first but are stored swapped: the callback goes into first and
     * the state into second. This matches the casts in content's else branch, and id is fixed at
     * 4.
     */
    constructor(state: SuperEraseState, onCheckedChange: Function1<Any?, Any?>) : super(3) {
        id = 4
        second = state
        first = onCheckedChange
    }

    /**
     * Shared body for every id from 3 up, reached through invoke with p3 converted to the changed
     * flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(scope: ColumnScope, composer: Composer, changed: Int) {
        val first = this.first
        val second = this.second
        // Only id 3 builds the card; any other id that reaches here renders the switch row.
        when (id) {
            3 -> {
                // Super Erase onboarding card: image with close button, title, body and action button
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier
                val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                // first drives the full-width bottom button and second the button placed with
                // Alignment.TopEnd over the image. An instance built for another id fails here.
                val onTryClick = first as Function0<*>
                val onClose = second as Function0<*>
                // These group keys must stay the same across recompositions so the composer can
                // match this content with what it stored earlier.
                composer.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = y.s_2.a(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and composition locals are read before the node is entered so they
                // describe this position. The setter calls below then write them into the node.
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = t1.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.h(fillMaxWidth)
                // Computed once and reused for the box below. When the applier is not an
                // Applier<*>, both node setups throw NullPointerException.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // A node is created on the first insertion and reused afterwards. Both paths must
                // be followed by the same setter calls so a reused node ends up with current
                // values.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = t1.k_2.f
                vg.m_2.O(composer, columnMeasurePolicy, setMeasurePolicy)
                val setLocals = t1.k_2.e
                vg.m_2.O(composer, columnLocals, setLocals)
                val setKeyHash = t1.k_2.i
                // The key hash is written only on insertion or when the remembered value differs
                // from it, so an unchanged position does no extra write.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    r2.c_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                r2.c_2.q(0, columnContent, m2_2(composer), composer, 2058660585)
                composer.startReplaceableGroup(733328855)
                // The box holds the image and the close button. Its content alignment is TopStart,
                // and the close button gets its own TopEnd alignment through boxScope.a.
                val boxMeasurePolicy = y.m_2.c(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = androidx.compose.ui.layout.a_2.h(fillMaxWidth)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                vg.m_2.O(composer, boxMeasurePolicy, setMeasurePolicy)
                vg.m_2.O(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    r2.c_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                r2.c_2.q(0, boxContent, m2_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val painter = com.bumptech.glide.d_2.M0(R.drawable.super_erase_onboarding_dialog, composer)
                // 8f goes to the image modifier and to the two layout calls between image, title
                // and body. 16f goes to the text and button modifiers.
                val smallSpacing = 8f
                androidx.compose.foundation.a_2.b(painter, null, androidx.compose.foundation.layout.a_2.o(modifier, smallSpacing), null,
                        null, 0.0f, null, composer, 440, 120)
                val closeButtonColor = Color.b(Color.b, 0.4f)
                val circleShape = d0.f_2.a
                c3_2.b(onClose, boxScope.a(modifier, Alignment.TopEnd), false, circleShape, closeButtonColor, 0L, 0.0f, 0.0f, null, null,
                        SuperEraseDialogLambdas.closeButtonContent, composer, 24576, 996)
                r2.c_2.v(composer, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.b(modifier, smallSpacing), composer)
                val title = com.bumptech.glide.f_2.K(R.string.popup_new_feature_super_erase_title, composer)
                val typographyLocal = o3_2.a
                // Title and body read different members, g and k, of the same Typography taken
                // from the composition local o3_2.a.
                val titleStyle = (composer.consume(typographyLocal) as Typography).g
                val textColor = ThemeColors.textColor
                val largeSpacing = 16f
                // Title and body use identical modifiers, color, j2.f_2(3) and trailing flags.
                // They differ only in string and style.
                k0.l3_2.b(title, androidx.compose.foundation.layout.a_2.q(modifier, largeSpacing, 0.0f, 2).then(fillMaxWidth), textColor, 0L, null, null,
                        null, 0L, null, j2.f_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.b(modifier, smallSpacing), composer)
                val body = com.bumptech.glide.f_2.K(R.string.popup_new_feature_super_erase_body, composer)
                val bodyStyle = (composer.consume(typographyLocal) as Typography).k
                k0.l3_2.b(body, androidx.compose.foundation.layout.a_2.q(modifier, largeSpacing, 0.0f, 2).then(fillMaxWidth), textColor, 0L, null, null,
                        null, 0L, null, j2.f_2(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016)
                // The button modifier chains o with 16f and the full-width modifier, then passes
                // 56f to the same d_2.b used with 8f between the texts.
                val buttonModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.o(modifier,
                        largeSpacing).then(fillMaxWidth), 56f)
                val buttonColors = k0.j0_2.a(ThemeColors.buttonColor, composer)
                // Clicking calls onTryClick. RoundedCornerShape(30) takes a percentage of the
                // button size for its corners.
                kotlin.jvm.internal.l_2.a(onTryClick, buttonModifier, false, RoundedCornerShape(30), buttonColors, null, null, null, null,
                        SuperEraseDialogLambdas.buttonContent, composer, 805306416, 484)
                r2.c_2.v(composer, false, true, false, false)
                return
            }
            else -> {
                // Settings row with the Super Erase switch
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The switch value is read from second's enabled on each recomposition, and
                // toggles are handed to first.
                ComposeScreens.SwitchRow(com.bumptech.glide.f_2.K(R.string.setting_label_super_erase, composer), (second as SuperEraseState).enabled,
                        first as Function1<Boolean, Unit>, null, composer, 0, 8)
                return
            }
        }
    }

    /**
     * Ids 0 to 2 read p1 to p3 as measure, composition or span arguments and return their own
     * result. Every other id forwards to content and returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = this.first
        val second = this.second
        when (id) {
            0 -> {
                // Measures the content; while looking ahead it reports a zero size unless the target state is visible
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).H((p3 as Constraints).a)
                val size: Long
                // Example: scope.y() is true and first returns false for second's c value, so size
                // is 0 and both dimensions are 0. Otherwise the placeable's a and b are packed.
                if (scope.y() && !((first as Function1<Any?, Any?>).invoke((second as Transition<Any?>).c.getValue()) as Boolean)) {
                    size = 0L
                } else {
                    size = packInts(placeable.a, placeable.b)
                }
                // The upper 32 bits give the width and the lower 32 bits the height. For example,
                // packInts(120, 48) unpacks to width 120 and height 48.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                // The same placement is used in both cases; only the reported size changes.
                val placement = PlaceAtOrigin(1, placeable)
                return scope.G(width, height, emptyMap<Any?, Nothing>(), placement)
            }
            1 -> {
                // Remembers the indication modifier for the given indication and interaction source
                val composer = p2 as Composer
                // The outer group keeps the remember step at a stable slot. Both groups are closed
                // before returning.
                composer.startReplaceableGroup(-353972293)
                val indication = first as Indication?
                val indicationInstance = (indication ?: u1_2.a).a(second as InteractionSource, composer)
                composer.startReplaceableGroup(1157296644)
                val instanceChanged = composer.changed(indicationInstance)
                var remembered = composer.rememberedValue()
                // A new n1_2 is built only when changed() flags the instance as changed or
                // rememberedValue() returns the Composer.Empty sentinel. Otherwise the remembered
                // object is returned.
                if (instanceChanged || remembered === Composer.Empty) {
                    remembered = n1_2(indicationInstance)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                val indicationModifier = remembered as n1_2
                composer.endReplaceableGroup()
                return indicationModifier
            }
            2 -> {
                // Applies the resolved typeface of a span style to the given text range
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = first as Spannable
                val resolveTypeface = second as Function4<Any?, Any?, Any?, Any?, Any?>
                val fontFamily = spanStyle.f
                val fontWeight = spanStyle.c
                // Defaults when unset are weight FontWeight.g, style value 0 and synthesis value 1.
                val weight = if (fontWeight == null) FontWeight.g else fontWeight
                val fontStyle = spanStyle.d
                val styleValue = if (fontStyle != null) fontStyle.a else 0
                val style = d2.z_2(styleValue)
                val fontSynthesis = spanStyle.e
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                // The resolver gets the possibly null family, the defaulted weight, style and
                // synthesis. Its result must be a Typeface or the cast throws.
                val typeface = resolveTypeface.d(fontFamily, weight, style, d2.a0_2(synthesisValue)) as Typeface
                spannable.setSpan(b2.m_2(typeface), start, end, 33)
                return Unit
            }
            3 -> {
                // Ids 3 and above share content, and the split between card and switch row happens
                // there. A new id added here needs a matching branch in content.
                content(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                content(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
