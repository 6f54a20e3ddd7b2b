// A shrunk helper that R8 moved into this package: s(value) hands on the value it is given (the
// config ConfigLoader loaded); d and i are two app store composables it moved here, whose screen is
// not in the tree yet: with only the members LazyLayoutDispatchLambda calls, they emit nothing.
package com.android.billingclient.api

object b_2 {
    @JvmStatic
    fun <T> s(value: T): T = value

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun d(state: store.StoreState, onValue: Function1<*, *>, action: Function0<*>, modifier: androidx.compose.ui.Modifier,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun i(state: store.StoreState, onValue: Function1<*, *>, modifier: androidx.compose.ui.Modifier, padding: androidx.compose.foundation.layout.PaddingValues,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }
}
