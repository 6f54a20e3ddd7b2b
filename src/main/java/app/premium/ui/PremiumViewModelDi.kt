package app.premium.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Stand-in with the constructor the DI modules call, until PremiumViewModel.java (not yet in the
 * build) comes in with its screen's issue; delete this file then.
 */
class PremiumViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Application,
    val apiService: ApiService
) : ViewModel()
