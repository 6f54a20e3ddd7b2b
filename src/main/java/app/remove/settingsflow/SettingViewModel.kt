package app.remove.settingsflow

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.EraseUseCase
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class SettingViewModel(
    val eraseUseCase: EraseUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val imageCache: ApiService
) : ViewModel() {
    fun load() {}
}
