/*
 * A view model that holds the image, subscription, billing and API dependencies injected through
 * its constructor. It declares no state or behaviour of its own.
 */
package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.BillingRepository
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class AnimeEffectsViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val billingRepository: BillingRepository
) : ViewModel()
