package ixvelio.app.remove.repository

import android.content.Context
import app.billing.SubscriptionPlan
import app.datastore.dataStore
import app.remove.subscription.AcknowledgePurchase
import app.remove.subscription.AppSettings
import app.remove.subscription.PurchaseSyncCoroutine
import app.remove.subscription.RemoteConfig
import app.remove.subscription.queryProductDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import dq.ApiService
import dq.UserRepository
import ixvelio.app.remove.data.SaveCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The app's Play Billing: the plans' product details, the purchases the store reports (acknowledged
 * when new) and the day's save count.
 */
class SubscriptionRepository(val context: Context, val remoteConfig: RemoteConfig, val userRepository: UserRepository) {
    /**
     * Exposed as a plain field and shared with PurchaseSyncCoroutine. This class never cancels it.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val appSettings = AppSettings
    /**
     * Resolved from the global Koin container on first use, not at construction, so Koin must be
     * running by then.
     */
    val api: ApiService by lazy { GlobalContext.get().get() }
    /** The plans' store details; null until the limited deal's background task takes them in. */
    val products = MutableStateFlow<List<SubscriptionPlan>?>(null)

    /** The purchases the store last reported; null until first synced. */
    val purchases = MutableStateFlow<List<Purchase>?>(null)

    /** The purchases the store reports through the listener, for the live view models' onPurchasesUpdated. */
    val purchaseUpdates = MutableSharedFlow<List<Purchase>>()

    /**
     * The client starts connecting as soon as the repository is built, and the setup result is not
     * handled here; isReady reports whether the connection is up. A non-null purchase batch is
     * acknowledged and stored in purchases before it is emitted. A collector of purchaseUpdates
     * therefore already finds purchases updated. With no replay, a batch emitted while nothing is
     * collecting reaches no later collector, though purchases still holds it.
     */
    @JvmField
    var billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(PurchasesUpdatedListener { _, list -> if (list != null) scope.launch { handlePurchases(list); purchaseUpdates.emit(list) } })
        .enablePendingPurchases()
        .build()
        .also { it.startConnection {} }

    /**
     * False when the client is null or not yet connected.
     */
    fun isReady(): Boolean = billingClient?.isReady() == true

    /**
     * Same as isReady: billing counts as available only while the client is connected.
     */
    fun isBillingAvailable(): Boolean = isReady()

    /**
     * Null when the client is null. Otherwise it returns the purchase list from the billing
     * library's suspend query.
     */
    suspend fun queryPurchases(type: String): List<Purchase>? =
        billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build())?.purchasesList

    /** Product details of the given products of one type; null when none is asked. */
    suspend fun fetchProductDetails(type: String, productIds: List<String>): ProductDetailsResult? {
        // Returns early, so an empty product list is never sent to the store.
        if (productIds.isEmpty()) return null
        // Every id gets the same product type, so subscriptions and in-app products need separate
        // calls.
        val products = productIds.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        return queryProductDetails(this, QueryProductDetailsParams.newBuilder().setProductList(products).build())
    }

    /**
     * Only plans not marked isInApp are queried as subscriptions. Having no plans at all gives
     * null through the early return in fetchProductDetails.
     */
    suspend fun querySubscriptionPlans(): ProductDetailsResult? = fetchProductDetails(
        BillingClient.ProductType.SUBS,
        appSettings.premiumPlans().orEmpty().filter { !it.isInApp }.map { it.productId.orEmpty() }
    )

    /** Acknowledges each purchased purchase not yet acknowledged, then publishes the list. */
    suspend fun handlePurchases(list: List<Purchase>) {
        // Purchases are acknowledged one after another, in list order.
        for (purchase in list) {
            // Pending and already acknowledged purchases are not acknowledged, but they stay in
            // the list that is published.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                AcknowledgePurchase(purchase.purchaseToken, this).acknowledge()
            }
        }
        // Set only after every acknowledgement call has returned, replacing the previous list as a
        // whole.
        purchases.value = list
    }

    /**
     * refreshSubscriptions and refresh below are aliases of this same sync.
     */
    suspend fun refreshPurchases() = PurchaseSyncCoroutine(scope, this).sync()

    suspend fun refreshSubscriptions() = refreshPurchases()

    suspend fun refresh() = refreshPurchases()

    /** Syncs the purchases when the store is connected, so a lapsed subscription drops out. */
    suspend fun checkSubscription() {
        // When the client is not connected, nothing happens and purchases keeps its last value.
        if (isReady()) refreshPurchases()
    }

    /** Play's page where the user manages this product's subscription. */
    fun getSubscriptionManagementUrl(packageName: String, productId: String): String =
        "https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName"

    /** The day's saves of all services, from the saved counter. */
    suspend fun getCount(): Int =
        SaveCounter.fromJson(context.dataStore.data.first()[SaveCounter.KEY])?.total() ?: 0
}
