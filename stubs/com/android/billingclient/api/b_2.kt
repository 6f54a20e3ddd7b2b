// A shrunk helper that R8 moved into this package: s(value) hands on the value it is given (the
// config ConfigLoader loaded); m(id) makes the service item of a service id (the all-services sheet); d and i are two app store composables it moved here, whose screen is
// not in the tree yet: with only the members LazyLayoutDispatchLambda calls, they emit nothing.
package com.android.billingclient.api

import ixvelio.app.remove.data.HomeService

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
}
