package app.animeimage

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.BillingRepository
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class AnimeImageViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val billingRepository: BillingRepository
) : ViewModel()
