// Library helpers that the shrinker merged under this name (not Glide code): lifecycle's
// coroutineScope (n0), and two kotlinx.coroutines internals,
// callUndeliveredElementCatchingException (H) and withContextUndispatched (j1); and
// kotlin-reflect's DescriptorResolverUtils.getAnnotationParameterByName (j0): the annotation
// class's constructor parameter of that name; and Compose ui's painterResource (M0) and Dialog (i); activity-compose's BackHandler (u). Also the app's
// onboarding page composables the shrinker moved here (d, e, r, t; in src/main/java/app/onboarding/Pages.kt)
// and the home's promo ones (l, m, s; in src/main/java/app/dradelin/HomeSections.kt).
package com.bumptech.glide

import al.ClassDescriptor
import al.ValueParameterDescriptor
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import m0.call
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import yl.Name

object d_2 {
    /** Compose ui's Dialog(onDismissRequest, properties, content) with the composer passed by hand. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(onDismissRequest: Function0<*>, properties: androidx.compose.ui.window.DialogProperties, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            androidx.compose.ui.window.Dialog({ onDismissRequest() }, properties) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        }

    /** activity-compose's BackHandler: while it is composed, back runs onBack. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun u(onBack: () -> Any?) = androidx.activity.compose.BackHandler { onBack() }

    /** The coroutine scope bound to lifecycle: cancelled when it is destroyed. */
    @JvmStatic
    fun n0(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope

    /**
     * Runs the handler for an element that was never delivered. A failure of the handler is
     * added to [undelivered] when one is passed, else returned wrapped; null when it ran cleanly.
     */
    @JvmStatic
    fun <E> H(onUndeliveredElement: (E) -> Unit, element: E, undelivered: RuntimeException?): RuntimeException? {
        try {
            onUndeliveredElement(element)
        } catch (e: Throwable) {
            if (undelivered != null && undelivered.cause !== e) {
                undelivered.addSuppressed(e)
            } else {
                // Wraps the failure in a plain RuntimeException. kotlinx.coroutines returns its
                // UndeliveredElementException here, with the same message and cause.
                return RuntimeException("Exception in undelivered element handler for $element", e)
            }
        }
        return undelivered
    }

    /** Runs the suspend block with value in context (the emit of a flow collected elsewhere). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    suspend fun j1(context: CoroutineContext, value: Any?, countOrElement: Any?, block: Function2<*, *, *>): Any? =
        withContext(context) { (block as suspend (Any?) -> Any?).invoke(value) }

    @JvmStatic
    fun j0(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? =
        annotationClass.valueParameters.firstOrNull { it.name == name }

    /** The home's promo card, banner and promo section (app.dradelin), moved here by the shrinker. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun l(item: lazy.content.PromoCardItem, onClick: () -> Unit, selected: Boolean, onLoad: (lazy.content.PromoItem) -> Unit,
          modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) = app.dradelin.PromoCard(item, onClick, selected, onLoad, modifier)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun m(item: lazy.content.PromoBannerItem, selected: Boolean, onClick: () -> Unit, onLoad: (lazy.content.PromoItem) -> Unit,
          modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) = app.dradelin.PromoBanner(item, selected, onClick, onLoad, modifier)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun s(state: state.ScreenState, pagerState: PagerState, onNext: () -> Unit, reward: () -> Unit, modifier: androidx.compose.ui.Modifier?,
          composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.PromoSection(state, pagerState, onNext, reward, modifier ?: androidx.compose.ui.Modifier) }

    @JvmStatic
    fun M0(id: Int, composer: Composer): Painter = ComposeResources.painterResource(id, composer)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun d(beforeRes: Int, afterRes: Int, selected: Boolean, modifier: androidx.compose.ui.Modifier?) =
        app.onboarding.PageImage(beforeRes, afterRes, selected, modifier)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(beforeRes: Int, afterRes: Int, selected: Boolean, label: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier? = null) =
        app.onboarding.ImagePage(beforeRes, afterRes, selected, label, onClick, modifier)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun r(showPremiumPopup: Boolean, onFinish: () -> Unit) = app.onboarding.FinalPage(showPremiumPopup, onFinish)

    @androidx.compose.runtime.Composable
    @JvmStatic
    fun t(label: String, onClick: () -> Unit, resId: Int, enabled: Boolean, modifier: androidx.compose.ui.Modifier?) =
        app.onboarding.ActionButton(label, onClick, resId, enabled, modifier)
}
