package restyle

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class RestyleViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val apiService: ApiService
) : ViewModel()
