/*
 * A holder for a context and the subscription repository, both injected through the constructor.
 */
package ixvelio.app.remove.ads.admob

import android.content.Context
import ixvelio.app.remove.repository.SubscriptionRepository

class OpenAdsManager(val context: Context, val subscriptionRepository: SubscriptionRepository)
