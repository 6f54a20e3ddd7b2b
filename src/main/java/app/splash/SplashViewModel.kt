/*
 * A view model without methods that holds two ImageRepository references, imageRepository and
 * processingRepository, plus the subscription and settings repositories, the context and the API
 * service.
 */
package app.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.SettingsRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class SplashViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val processingRepository: ImageRepository,
    val settingsRepository: SettingsRepository
) : ViewModel()
