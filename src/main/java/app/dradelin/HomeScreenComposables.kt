/*
 * Holds seven parameterless home-screen composables in one class, selected by variant, and exposes
 * each as a shared companion instance. Every call first checks the changed bits and may skip.
 * Otherwise the branch for variant emits its content. Variant 0 wires a remembered
 * EffectDisposerLambda to the controller from za.c_2.a. Variant 1 wraps
 * HomeComposableSingletons.content in ThemeWrapper. Variant 3 builds a centered Box holding the
 * try-now label. The remaining variants emit the app-name text or the close and menu drawables.
 */
package app.dradelin

import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.android.billingclient.api.b_2
import e1.c
import k0.l
import ixvelio.app.remove.R
import theme.ThemeWrapper

class HomeScreenComposables(val variant: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // Skips only when bit 1 of changed is set and bits 0 and 3 are clear. For example, 2 and
        // 11 = 2, so the call skips if the composer allows it, while 3 has bit 0 set and always
        // renders.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val controller = za.c_2.a(composer)
                composer.startReplaceableGroup(-851077498)
                val controllerChanged = composer.changed(controller)
                var effect = composer.rememberedValue()
                // The lambda is rebuilt only when the controller changes or nothing is remembered
                // yet. Recompositions with the same controller therefore hand m0.t_2.a the same
                // instance.
                if (controllerChanged || effect == Composer.Empty) {
                    effect = EffectDisposerLambda(controller, 0)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup()
                m0.t_2.a(controller, effect as Function1<*, *>, composer)
                b_2.e(null, null, composer, 0, 3)
            }
            1 -> ThemeWrapper.wrap(true, HomeComposableSingletons.content, composer, 54)
            2 -> k0.g1_2.a(com.bumptech.glide.d_2.M0(R.drawable.ic_close, composer), null, null, Color.c, composer, 3128, 4)
            3 -> {
                // Box layout emitted by hand around the "try now" label
                val box = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.b, 8.0f, 0.0f, 2)
                val alignment = Alignment.Center
                composer.startReplaceableGroup(733328855)
                val measurePolicy = y.m_2.c(alignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val localMap = composer.currentCompositionLocalMap
                val compositeKeyHash = composer.compoundKeyHash
                val factory = t1.k_2.b
                val materialized = androidx.compose.ui.layout.a_2.h(box)
                // If the applier is not an Applier, invalidApplier is called and a
                // NullPointerException is thrown before any node is started.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition a new node is made from the factory; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                vg.m_2.O(composer, measurePolicy, t1.k_2.f)
                vg.m_2.O(composer, localMap, t1.k_2.e)
                val setCompositeKeyHash = t1.k_2.i
                // The compound key hash is remembered, so it is applied to the node again only on
                // insertion or when it differs from the value stored last time.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                materialized.invoke(m0.m2_2(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val text = com.bumptech.glide.f_2.K(R.string.magiccut_banner_button_try_now, composer)
                val typography = composer.consume(k0.o3_2.a)
                k0.l3_2.b(text, null, Color.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (typography as Typography).l, composer, 384, 0, 65530)
                // These four closes match, innermost first, the group opened with 2058660585, the
                // reusable node, and the groups -1323940314 and 733328855. Dropping or reordering
                // any of them leaves the composer's group stack unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            4 -> k0.l3_2.b(com.bumptech.glide.f_2.K(R.string.app_name, composer), null, Color.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
            5 -> androidx.compose.foundation.a_2.b(com.bumptech.glide.d_2.M0(R.drawable.ic_menu, composer), null, androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.o(Modifier, 9.0f), 14.0f), null, null, 0.0f, null, composer, 440, 120)
            else -> k0.g1_2.a(com.bumptech.glide.d_2.M0(R.drawable.ic_close, composer), null, androidx.compose.foundation.layout.a_2.o(Modifier, 4.0f), Color.c, composer, 3512, 0)
        }
    }

    companion object {
        @JvmField
        val systemBarContent = HomeScreenComposables(0)

        @JvmField
        val themedContent = HomeScreenComposables(1)

        @JvmField
        val closeIcon = HomeScreenComposables(2)

        @JvmField
        val tryNowButton = HomeScreenComposables(3)

        @JvmField
        val appNameTitle = HomeScreenComposables(4)

        @JvmField
        val menuIcon = HomeScreenComposables(5)

        @JvmField
        val smallCloseIcon = HomeScreenComposables(6)
    }
}
