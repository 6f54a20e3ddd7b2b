package ixvelio.app.remove.screen.picker

import android.content.Context
import androidx.lifecycle.ViewModel
import app.remove.subscription.ImageRepository
import dq.ApiService
import dq.UserRepository
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Stand-in with the constructor the DI modules call, until ImagePickerViewModel.java (not yet in the
 * build) comes in with its screen's issue; delete this file then.
 */
class ImagePickerViewModel(
    val userRepository: UserRepository,
    val subscriptionRepository: SubscriptionRepository,
    val imageRepository: ImageRepository,
    val context: Context,
    val apiService: ApiService
) : ViewModel()
