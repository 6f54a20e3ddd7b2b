package ixvelio.app.remove.repository

import android.content.Context
import app.billing.SubscriptionPlan
import kotlinx.coroutines.flow.MutableStateFlow
import app.remove.subscription.RemoteConfig
import dq.UserRepository

class SubscriptionRepository(val context: Context, val remoteConfig: RemoteConfig, val userRepository: UserRepository) {
    /** The store's plans; none until the store lists them. */
    val products = MutableStateFlow<List<SubscriptionPlan>?>(emptyList())
}
