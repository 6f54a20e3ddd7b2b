package ixvelio.app.remove.repository

import android.content.Context
import app.remove.subscription.RemoteConfig
import dq.UserRepository

class SubscriptionRepository(val context: Context, val remoteConfig: RemoteConfig, val userRepository: UserRepository)
