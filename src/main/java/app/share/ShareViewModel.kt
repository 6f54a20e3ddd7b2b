/*
 * A view model without behaviour of its own, holding the image and subscription repositories, the
 * context and the API service.
 */
package app.share

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class ShareViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService
) : ViewModel()
