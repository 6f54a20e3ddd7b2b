package app.dradelin

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Stand-in with the constructor the DI modules call, until DradeLinViewModel.kt (not yet in the
 * build) comes in with its screen's issue; delete this file then.
 */
class DradeLinViewModel(
    val savedStateHandle: SavedStateHandle,
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val processingRepository: ImageRepository,
    val settingsRepository: SettingsRepository
) : ViewModel()
