package app.removeobject

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.CounterStore
import app.remove.subscription.EraseRepository
import app.remove.subscription.ImageRepository
import dq.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class RemoveObjectViewModel(
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val application: Context,
    val apiService: ApiService,
    val eraseRepository: EraseRepository,
    val counterStore: CounterStore
) : ViewModel()
