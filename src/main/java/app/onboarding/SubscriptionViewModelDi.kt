package app.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Stand-in with the constructor the DI modules call, until SubscriptionViewModel.kt (not yet in the
 * build) comes in with its screen's issue; delete this file then.
 */
class SubscriptionViewModel(
    val application: Context,
    val processingRepository: ImageRepository,
    val settingsRepository: SettingsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val imageRepository: ImageRepository,
    val apiService: ApiService
) : ViewModel()
