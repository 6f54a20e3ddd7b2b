package app.premium2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Stand-in with the constructor the DI modules call, until SubscriptionViewModel.kt (not yet in the
 * build) comes in with its screen's issue; delete this file then.
 */
open class SubscriptionViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService
) : ViewModel()
