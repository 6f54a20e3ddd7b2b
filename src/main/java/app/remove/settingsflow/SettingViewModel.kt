/*
 * View model of the settings flow: it carries injected dependencies and a navigation stream whose
 * one-slot buffer lets tryEmit succeed while a collector is busy; with no collector, events are
 * dropped, and load does nothing.
 */
package app.remove.settingsflow

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.EraseUseCase
import dq.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import ixvelio.app.remove.repository.SubscriptionRepository

class SettingViewModel(
    val eraseUseCase: EraseUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val imageCache: ApiService
) : ViewModel() {
    /** Navigation asked of the settings screen; the screen closes on each. */
    val navigationAction = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun load() {}
}
