/*
 * Draws a banner for a `BannerState` with direct `Composer` calls, and `variant` picks one of two
 * layouts. Because `BannerContent` is a `Function2<Composer, Int, Unit>`, it can be passed as
 * composable content, and `invoke` sends both arguments on to `renderContent`. Variant 0 builds an
 * outer node that holds an optional badge, then a column with the icon and a row of title and
 * arrow. Any other variant builds a row with the icon and title, then the optional badge. Each
 * node is set up in the same fixed order: open groups, read the key hash and local map, start a
 * reusable node, then create or reuse it.
 */
package app.dradelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import d2.j
import e1.c
import k0.l
import k0.o
import sp.BannerState

import k0.l3_2
import k0.o3_2

import ixvelio.app.remove.R
import app.ui.theme.ThemeColors

/**
 * Both properties are read-only and set at construction. `variant` 0 selects the first layout, and
 * every other value, negatives included, selects the second.
 */
class BannerContent(
    val state: BannerState,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Lets an instance stand where a composable lambda taking a `Composer` and a changed mask is
     * expected. The mask is passed on unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * `changed` is used only in the skip test at the top of each branch. After an early return
     * through `skipToGroupEnd()`, the composer keeps the content from the previous composition.
     */
    fun renderContent(composer: Composer, changed: Int) {

        // Despite its name, this holds `Alignment.TopEnd`. Both branches pass it with the badge
        // modifier, so the two badges are placed the same way.
        val alignmentCenter = Alignment.TopEnd
        // Despite its name, this holds `CenterVertically`. Each row's measure policy is built with
        // it together with `Arrangement.Start`.
        val alignCenter = Alignment.CenterVertically
        val rowScope = androidx.compose.foundation.layout.b_2.a
        val zero = 0
        // Despite its name, this holds `Alignment.TopStart`. It is given to the outer node and to
        // the badge node in both branches.
        val boxCenter = Alignment.TopStart
        val modifierCommon = Modifier

        // Only the exact value 0 takes the first branch. Any other value falls to `else`.
        when (variant) {
            0 -> {
                // Only bits 0, 1 and 3 of `changed` are tested. For example, 2 and 6 both give 2
                // and can skip, while 3 gives 3 and always draws. When the skip is taken,
                // `skipToGroupEnd()` runs and nothing below executes.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // This branch gives the same modifier value to the outer node and, later, to the
                // column node.
                val boxModifier = androidx.compose.foundation.layout.d_2.c

                // Groups must stay balanced, with each start matched by an end in reverse order.
                // Any node added to this branch therefore needs the same full set of opening and
                // closing steps as its neighbours.
                composer.startReplaceableGroup(733328855)
                val boxMeasure = y.m_2.c(boxCenter, false, composer)
                composer.startReplaceableGroup(-1323940314)
                // Despite its name, this is the `compoundKeyHash` Int. Its value is read before
                // the local map.
                val startRestartGroup = composer.compoundKeyHash
                // Despite its name, this is the current composition-local map, not a hash. It is
                // passed on to the node after the measure-policy value.
                val currentCompositeKeyHash = composer.currentCompositionLocalMap
                val factory = t1.k_2.b
                val composeUiNode = androidx.compose.ui.layout.a_2.h(boxModifier)

                // This check runs once per branch and its result is reused for every later node.
                // `invalidApplier()` throws, so composition stops before any node is created when
                // the applier test fails.
                val applier = composer.applier is Applier<*>
                if (!applier) invalidApplier()

                composer.startReusableNode()
                // On the first composition `inserting` is true and `factory` makes a new node. On
                // later compositions the node already in this slot is reused, so nodes must be
                // emitted in the same order every time for reuse to line up.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                // Every node in this file gets the same pair of calls: first with its measure
                // value and `setMeasurePolicy`, then with its local map and `setLocalMap`.
                val setMeasurePolicy = t1.k_2.f
                vg.m_2.O(composer, boxMeasure, setMeasurePolicy)
                val setLocalMap = t1.k_2.e
                vg.m_2.O(composer, currentCompositeKeyHash, setLocalMap)

                val copyingIfResolved = t1.k_2.i

                // The comparison uses the value read into `startRestartGroup` before
                // `currentCompositionLocalMap` was read. When `inserting` is true, the call runs
                // without the comparison.
                if (composer.inserting || composer.rememberedValue() != startRestartGroup) {
                    r2.c_2.p(startRestartGroup, composer, startRestartGroup, copyingIfResolved)
                }

                r2.c_2.u(composer, composeUiNode, composer, zero, 2058660585)
                composer.startReplaceableGroup(22836641)

                // The badge appears only for this exact id. String equality here is
                // case-sensitive, so "Remove_Object" gets no badge. If the id is null, the test is
                // simply false.
                if (state.id == "remove_object") {
                    val badgeAlignModifier = rowScope.a(modifierCommon, alignmentCenter)
                    // The other branch passes the same literal arguments here, so both badges get
                    // the same shape.
                    val rowBannerImageColorBackground = d0.f_2.b(0.0f, 8f, 0.0f, 8f, 5)
                    // The badge background comes from `ThemeColors.badgeBackground`, the same
                    // value the other branch uses.
                    val hotModifier = androidx.compose.foundation.a_2.d(badgeAlignModifier, ThemeColors.badgeBackground, rowBannerImageColorBackground)

                    composer.startReplaceableGroup(733328855)

                    val hotModifierMeasure = y.m_2.c(boxCenter, false, composer)

                    composer.startReplaceableGroup(-1323940314)

                    val startRestartGroup = composer.compoundKeyHash
                    val currentCompositeKeyHash = composer.currentCompositionLocalMap

                    val composeUiNode = androidx.compose.ui.layout.a_2.h(hotModifier)

                    // Reuses the applier result computed for the outer node instead of testing
                    // again.
                    if (!applier) invalidApplier()

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    vg.m_2.O(composer, hotModifierMeasure, setMeasurePolicy)
                    vg.m_2.O(composer, currentCompositeKeyHash, setLocalMap)

                    if (composer.inserting || composer.rememberedValue() != startRestartGroup) {
                        r2.c_2.p(startRestartGroup, composer, startRestartGroup, copyingIfResolved)
                    }

                    r2.c_2.u(composer, composeUiNode, composer, zero, 2058660585)

                    // The label is looked up from the `banner_badge_hot` string resource on every
                    // composition, so it follows the current locale.
                    val hotText = com.bumptech.glide.f_2.K(R.string.banner_badge_hot, composer)
                    val textBadgeHot = Color.c
                    // The badge reads Typography member `o`, while this branch's title reads
                    // member `l`. The two texts can therefore differ in style.
                    val textStyleBadgeHot = (composer.consume(o3_2.a) as Typography).o
                    val modifierBadgeHotText = androidx.compose.foundation.layout.a_2.q(modifierCommon, 4f, 0.0f, 2)
                    // The badge text color comes from `Color`'s companion, not from `ColorScheme`,
                    // unlike the icon, title and arrow colors.
                    l3_2.b(
                        hotText,
                        modifierBadgeHotText,
                        textBadgeHot,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyleBadgeHot,
                        composer,
                        432,
                        0,
                        65528
                    )
                    r2.c_2.v(composer, false, true, false, false)
                }

                // This pairs with the `startReplaceableGroup(22836641)` call made before the id
                // check, so both outcomes of that check end the same way.
                composer.endReplaceableGroup()
                // The column is given `Arrangement.Top` and `Alignment.Start`, and its children
                // are the icon followed by the row.
                val alignedVertically = Arrangement.Top
                composer.startReplaceableGroup(-483455358)
                val linearMeasureMeasure = y.s_2.a(alignedVertically, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnUiNode = androidx.compose.ui.layout.a_2.h(boxModifier)

                if (!applier) invalidApplier()

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                vg.m_2.O(composer, linearMeasureMeasure, setMeasurePolicy)
                vg.m_2.O(composer, columnLocalMap, setLocalMap)

                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    r2.c_2.p(columnKeyHash, composer, columnKeyHash, copyingIfResolved)
                }

                r2.c_2.u(composer, columnUiNode, composer, zero, 2058660585)

                // The icon resource comes from `state.iconRes`. The other branch loads and draws
                // it with identical arguments, so a change to one usually belongs in both.
                val painterResource = com.bumptech.glide.d_2.M0(state.iconRes, composer)
                val painterResourceModifier = androidx.compose.foundation.layout.a_2.s(modifierCommon, 16f, 0.0f, 0.0f, 0.0f, 14)
                val painterResourceModifier2 = androidx.compose.foundation.layout.d_2.e(painterResourceModifier, 32f)
                // In this branch the icon, title and arrow all read the same `ColorScheme` member
                // `o`, so they share one tint.
                val painterColor = (composer.consume(k0.t0_2.a) as ColorScheme).o

                k0.g1_2.a(painterResource, null, painterResourceModifier2, painterColor, composer, 440, 0)

                val modifierColumn = androidx.compose.foundation.layout.a_2.s(modifierCommon, 16f, 12f, 16f, 0.0f, 8)
                    .then(androidx.compose.foundation.layout.d_2.a)

                // The row is opened inside the column after the icon has been emitted, which puts
                // the icon before the title and arrow in the column's order.
                composer.startReplaceableGroup(693286680)

                // Despite its name, this is the row's measure policy.
                val columnMeasurePolicy = y.c1_2.a(Arrangement.Start, alignCenter, composer)

                composer.startReplaceableGroup(-1323940314)

                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowUiNode = androidx.compose.ui.layout.a_2.h(modifierColumn)

                if (!applier) invalidApplier()

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                vg.m_2.O(composer, columnMeasurePolicy, setMeasurePolicy)
                vg.m_2.O(composer, rowLocalMap, setLocalMap)

                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    r2.c_2.p(rowKeyHash, composer, rowKeyHash, copyingIfResolved)
                }

                r2.c_2.u(composer, rowUiNode, composer, zero, 2058660585)

                // Each newline in the title becomes a space, so a title split over lines in
                // resources reads as one line here. For example, "Remove\nObject" becomes "Remove
                // Object". The other branch keeps the newline.
                val localizedTitle = com.bumptech.glide.f_2.K(state.titleRes, composer).replace("\n", " ")

                val textTitleColor = (composer.consume(k0.t0_2.a) as ColorScheme).o
                val textTitleStyle = (composer.consume(o3_2.a) as Typography).l
                // Despite its name, this holds a `FontWeight` value, not a font family. It is
                // passed only in this branch's title call.
                val textTitleFontFamily = FontWeight.j

                // weight must be positive
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weightModifierElement1 = ea.d_2.j(1.0f, Float.MAX_VALUE)

                // With fill set to true, the title takes its whole weighted share. That share is
                // whatever width the arrow leaves, so the arrow always stays at the end of the row.
                val modifierLayout1 = LayoutWeightElement(weightModifierElement1, true)

                // This title call passes the literals 2 and 1 where the other branch passes 2 and
                // 2, and it uses different flag masks. Keep these in step with the arguments when
                // editing the call.
                l3_2.b(
                    localizedTitle,
                    modifierLayout1,
                    textTitleColor,
                    0L,
                    null,
                    textTitleFontFamily,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    textTitleStyle,
                    composer,
                    196608,
                    3120,
                    55256
                )

                // Unlike the icon, the arrow drawable is fixed and does not depend on the state.
                val ivArrow = R.drawable.ic_headline_button_arrow_right
                val painterArrow = com.bumptech.glide.d_2.M0(ivArrow, composer)
                val colorArrow = (composer.consume(k0.t0_2.a) as ColorScheme).o

                // The arrow gets a null modifier, so it receives none of the padding or sizing
                // that the icon's modifier chain adds.
                k0.g1_2.a(
                    painterArrow,
                    null,
                    null,
                    colorArrow,
                    composer,
                    56,
                    4
                )

                // Three identical calls follow the arrow, one for each node still open in this
                // branch (row, column and outer node). The badge node's own call sits inside its
                // id check.
                r2.c_2.v(composer, false, true, false, false)
                r2.c_2.v(composer, false, true, false, false)
                r2.c_2.v(composer, false, true, false, false)
            }

            else -> {
                // This is the same skip test as the first branch, repeated because each branch
                // returns separately.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // In this branch one modifier value is shared by the outer node and the row.
                val modifier = androidx.compose.foundation.layout.d_2.c

                composer.startReplaceableGroup(733328855)
                val boxMeasure = y.m_2.c(boxCenter, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val startRestartGroup = composer.compoundKeyHash
                val currentCompositeKeyHash = composer.currentCompositionLocalMap
                val factory = t1.k_2.b
                val composeUiNode = androidx.compose.ui.layout.a_2.h(modifier)

                val applier = composer.applier is Applier<*>
                if (!applier) invalidApplier()

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                val setMeasurePolicy = t1.k_2.f
                vg.m_2.O(composer, boxMeasure, setMeasurePolicy)
                val setLocalMap = t1.k_2.e
                vg.m_2.O(composer, currentCompositeKeyHash, setLocalMap)

                val copyingIfResolved = t1.k_2.i

                if (composer.inserting || composer.rememberedValue() != startRestartGroup) {
                    r2.c_2.p(startRestartGroup, composer, startRestartGroup, copyingIfResolved)
                }

                r2.c_2.u(composer, composeUiNode, composer, zero, 2058660585)

                // No column is built here. The row sits directly in the outer node, and it holds
                // only the icon and title, with no arrow.
                composer.startReplaceableGroup(693286680)
                val columnMeasurePolicy = y.c1_2.a(Arrangement.Start, alignCenter, composer)

                composer.startReplaceableGroup(-1323940314)

                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowUiNode = androidx.compose.ui.layout.a_2.h(modifier)

                if (!applier) invalidApplier()

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                vg.m_2.O(composer, columnMeasurePolicy, setMeasurePolicy)
                vg.m_2.O(composer, rowLocalMap, setLocalMap)

                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    r2.c_2.p(rowKeyHash, composer, rowKeyHash, copyingIfResolved)
                }

                r2.c_2.u(composer, rowUiNode, composer, zero, 2058660585)

                val painterResource = com.bumptech.glide.d_2.M0(state.iconRes, composer)

                val painterResourceModifier = androidx.compose.foundation.layout.a_2.s(modifierCommon, 16f, 0.0f, 0.0f, 0.0f, 14)
                val painterResourceModifier2 = androidx.compose.foundation.layout.d_2.e(painterResourceModifier, 32f)

                val painterColor = (composer.consume(k0.t0_2.a) as ColorScheme).o

                k0.g1_2.a(painterResource, null, painterResourceModifier2, painterColor, composer, 440, 0)

                // The title is used as written, newlines included. The first branch replaces them
                // with spaces.
                val textBannerTitle = com.bumptech.glide.f_2.K(state.titleRes, composer)

                val textBannerColor = (composer.consume(k0.t0_2.a) as ColorScheme).o
                // The Typography local is kept in a variable so the title and the badge below read
                // the same member `o`.
                val typographyLocal = o3_2.a
                val textStyleBanner = (composer.consume(typographyLocal) as Typography).o
                // No weight is applied to this title, so it is measured by its own content rather
                // than taking the row's leftover width.
                val rowModifier = androidx.compose.foundation.layout.a_2.s(modifierCommon, 12f, 0.0f, 16f, 0.0f, 10)
                l3_2.b(textBannerTitle, rowModifier, textBannerColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyleBanner, composer, 48, 3120, 55288)

                // The badge check comes after this call. That is the reverse of the first branch,
                // where the badge is emitted before the column.
                r2.c_2.v(composer, false, true, false, false)


                // This call runs before the id check whatever the outcome, and it is matched by
                // `endReplaceableGroup()` at the end of the branch.
                composer.startReplaceableGroup(-531090476)

                // This is the same id test as the first branch. Here the badge node is emitted
                // after the icon and title rather than before them.
                if (state.id == "remove_object") {
                    val badgeAlignModifier = rowScope.a(modifierCommon, alignmentCenter)
                    val rowBannerImageColorBackground = d0.f_2.b(0.0f, 8f, 0.0f, 8f, 5)
                    val hotModifier = androidx.compose.foundation.a_2.d(badgeAlignModifier, ThemeColors.badgeBackground, rowBannerImageColorBackground)

                    composer.startReplaceableGroup(733328855)

                    val hotModifierMeasure = y.m_2.c(boxCenter, false, composer)

                    composer.startReplaceableGroup(-1323940314)

                    val startRestartGroup = composer.compoundKeyHash
                    val currentCompositeKeyHash = composer.currentCompositionLocalMap

                    val composeUiNode = androidx.compose.ui.layout.a_2.h(hotModifier)

                    if (!applier) invalidApplier()

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    vg.m_2.O(composer, hotModifierMeasure, setMeasurePolicy)
                    vg.m_2.O(composer, currentCompositeKeyHash, setLocalMap)

                    if (composer.inserting || composer.rememberedValue() != startRestartGroup) {
                        r2.c_2.p(startRestartGroup, composer, startRestartGroup, copyingIfResolved)
                    }

                    r2.c_2.u(composer, composeUiNode, composer, zero, 2058660585)

                    // The label comes from the same string resource as the first branch's badge.
                    val hotText = com.bumptech.glide.f_2.K(R.string.banner_badge_hot, composer)
                    val textBadgeHot = Color.c
                    // This reads Typography through the saved local rather than through `o3_2.a`
                    // directly. Both refer to the same object.
                    val textStyleBadgeHot = (composer.consume(typographyLocal) as Typography).o
                    val modifierBadgeHotText = androidx.compose.foundation.layout.a_2.q(modifierCommon, 4f, 0.0f, 2)
                    l3_2.b(
                        hotText,
                        modifierBadgeHotText,
                        textBadgeHot,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyleBadgeHot,
                        composer,
                        432,
                        0,
                        65528
                    )
                    r2.c_2.v(composer, false, true, false, false)
                }

                // This end runs on both outcomes of the id check, so the group count does not
                // depend on `state.id`.
                composer.endReplaceableGroup()

                // This call pairs with the outer box set up at the start of the branch.
                r2.c_2.v(composer, false, true, false, false)
            }
        }
    }
}
