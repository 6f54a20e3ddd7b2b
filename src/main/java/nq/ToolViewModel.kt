/*
 * Declares a ViewModel that only holds its injected repositories, context, API service and remote
 * config, with no behaviour of its own.
 */
package nq

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import app.remove.subscription.RemoteConfig
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class ToolViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val apiService: ApiService,
    val processorConfig: RemoteConfig
) : ViewModel()
