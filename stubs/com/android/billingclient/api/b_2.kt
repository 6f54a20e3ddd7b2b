// A shrunk helper that the shrinker moved into this package: s(value) hands on the value it is given (the
// config ConfigLoader loaded); m(id) makes the service item of a service id (the all-services sheet).
// d and i(StoreState, ...) are two app store composables whose screen is not in the tree yet: with only
// the members LazyLayoutDispatchLambda calls, they emit nothing. The rest are the home's composables
// (not billing code) that the shrinker moved here, in their compiled form (composer, change flags and
// default mask last); each hands on to the app's own composable in app.dradelin.
package com.android.billingclient.api

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dradelin.ClockCallback
import app.dradelin.PromoState
import deal.BillingDeal
import ixvelio.app.remove.data.HomeService
import m0.call

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object b_2 {
    @JvmStatic
    fun <T> s(value: T): T = value

    @JvmStatic
    fun m(id: String) = HomeService.ServiceItem(id)
    @Suppress("UNUSED_PARAMETER")
    fun d(state: store.StoreState, onValue: Function1<*, *>, action: Function0<*>, modifier: androidx.compose.ui.Modifier,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun i(state: store.StoreState, onValue: Function1<*, *>, modifier: androidx.compose.ui.Modifier, padding: androidx.compose.foundation.layout.PaddingValues,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }
    @Composable
    fun b(state: PromoState, onDismiss: () -> Unit, onConfirm: () -> Unit, onSelect: (Int) -> Unit, onClose: () -> Unit) =
        app.dradelin.PromoSheet(state, onDismiss, onConfirm, onSelect, onClose)
    /** The home screen (its two view models left at their defaults). */
    fun e(viewModel: Any?, dealViewModel: Any?, composer: Composer, changed: Int, mask: Int) =
        composer.call { ixvelio.app.remove.screen.home.HomeScreen() }
    fun f(deal: BillingDeal, onItemClick: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.ServiceCard(deal, onItemClick, modifier ?: Modifier, true) }
    fun g(deal: BillingDeal, onItemClick: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.ServiceCard(deal, onItemClick, modifier ?: Modifier, false) }
    fun h(listState: LazyListState, maxHeight: Float, height: Int, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.HomeHeader(listState, maxHeight, height, modifier ?: Modifier) }
    fun i(deal: BillingDeal, clock: ClockCallback, modifier: Modifier?, padding: PaddingValues, composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.DealRowItem(deal, clock, modifier ?: Modifier, padding) }
    fun j(state: Function0<Any?>, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.SectionTitle(state, modifier ?: Modifier) }
    fun k(items: Function0<Any?>, onItemClick: Function1<*, *>, onMore: Function0<Unit>, onFeatureClick: Function0<Unit>, modifier: Modifier?,
          composer: Composer, changed: Int, mask: Int) =
        composer.call { app.dradelin.ServicesSection(items, onItemClick as (Any?) -> Any?, onMore, onFeatureClick, modifier ?: Modifier) }
}
