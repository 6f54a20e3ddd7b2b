/*
 * A view model that keeps its repositories, context, API service and settings store, with no logic
 * of its own; UpgradeViewModel is another name for it.
 */
package yq

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsStore
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class RemoveRegionViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val settingsStore: SettingsStore
) : ViewModel()
