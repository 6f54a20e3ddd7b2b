/*
 * Passes the preference-change stream through one helper, then gives the result and a
 * HomeStateUpdate to another.
 */
package app.dradelin

import jr.AppPreferences

class HomeStateCollector(private val viewModel: DradeLinViewModel) {
    suspend operator fun invoke() {
        val flow = com.facebook.appevents.i_2.k(AppPreferences.changes())
        com.facebook.appevents.i_2.f(flow, HomeStateUpdate(viewModel))
    }

}
