/*
 * Keeps the premium subscription state for the UI and writes purchase outcomes into PremiumFlags.
 * At creation it starts three collectors: one mirrors the saved usage counter from DataStore, one
 * re-reads the count whenever the premium flag changes, and one passes store purchase updates to
 * onPurchasesUpdated. updatePremiumStatus turns a purchase and its subscription info, or null for
 * none, into the premium flag, stored product, token and order values, and an expiry timestamp,
 * and schedules expiryJob when that time is still ahead. isLimitReached combines the premium flag,
 * the mirrored counter and DailyLimitUsageConfig to gate usage.
 */
package app.premium2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.SubscriptionInfo
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SubscriptionDetails
import org.joda.time.Period
import prefs.PremiumFlags
import report.DialogResult
import report.ReportError
import report.ReportState
import report.ResultWrapper
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.repository.SubscriptionRepository
import app.datastore.dataStore
import java.util.Calendar
import java.util.Date

/**
 * Open, so subclasses can override onPurchasesUpdated and the open properties.
 */
open class SubscriptionViewModel(
    open val bitmapHandler: Any,
    open val subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    private val call: Any
) : ViewModel() {

    private val _openReportErrorDialog = Channel<Int>()
    val openReportErrorDialog: Flow<Int> = _openReportErrorDialog.receiveAsFlow()

    private val _report = MutableStateFlow<ReportState>(ReportState.Default)
    val report: StateFlow<ReportState> = _report.asStateFlow()

    /**
     * Rendezvous channel: reportError's send suspends until a collector of refreshCounter takes
     * the value, and each value goes to only one collector.
     */
    private val _refreshCounter = Channel<ResultWrapper>()
    val refreshCounter: Flow<ResultWrapper> = _refreshCounter.receiveAsFlow()
    /**
     * Written only by refreshCounter, from the repository's count read on the IO dispatcher.
     */
    val count = MutableStateFlow(0)

    private val _subscriptionState = MutableStateFlow(SubscriptionDetails())
    /**
     * Null until DataStore first emits; isLimitReached treats null as not reached.
     */
    var counter: SaveCounter? = null

    val dailyLimitConfig: DailyLimitUsageConfig by lazy {
        DailyLimitUsageConfig()
    }


    init {
        viewModelScope.launch {
            // distinctUntilChanged skips parsed counters equal to the last one, and collectLatest
            // just replaces the field.
            IxveLioApplication.context.dataStore.data
                .map { preferences -> preferences[SaveCounter.KEY] }
                .map { json -> SaveCounter.fromJson(json) }
                .distinctUntilChanged()
                .collectLatest { counter = it }
        }
        viewModelScope.launch {
            // Each distinct premium-flag value triggers a fresh count read.
            PremiumFlags.premiumFlow()
                .distinctUntilChanged()
                .collectLatest { refreshCounter() }
        }
        // Purchases the store reports through the repository's listener (a completed purchase flow).
        viewModelScope.launch { subscriptionRepository.purchaseUpdates.collect { onPurchasesUpdated(it) } }
    }

    suspend fun reportError(error: Int, dialogResult: DialogResult?) {
        // For example, 1500 maps to SERVER_OUTAGE, 1600 to NETWORK, and any other code, including
        // 0, to API.
        val f = when (error) {
            1500 -> ReportError.SERVER_OUTAGE
            1600 -> ReportError.NETWORK
            else -> ReportError.API
        }
        _refreshCounter.send(ResultWrapper(f, null, dialogResult))
    }


    /**
     * Each handleUri variant runs handleUri on the IO dispatcher with a fixed index from 1 to 9
     * and returns at once.
     */
    fun handleUriOne(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 1)
        }
    }
    fun handleUriTwo(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 2)
        }
    }
    fun handleUriThree(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 3)
        }
    }
    fun handleUriFour(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 4)
        }
    }
    fun handleUriFive(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 5)
        }
    }
    fun handleUriSix(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 6)
        }
    }
    fun handleUriSeven(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 7)
        }
    }
    fun handleUriEight(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 8)
        }
    }
    fun handleUriNine(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            handleUri(uri, 9)
        }
    }

    /** Reads the store's purchases again, so a purchase that did go through still counts. */
    suspend fun refreshPremiumState() = syncPurchasesJob()

    /**
     * Unlike refreshPremiumState, this returns immediately and runs the sync in viewModelScope on
     * IO.
     */
    fun syncPurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            syncPurchasesJob()
        }
    }
    fun startPurchase(plan: String) {
        viewModelScope.launch {
            startPurchaseJob(plan)
        }
    }

    open fun onPurchasesUpdated(purchaseToBillingPlans: List<Purchase>) {
        viewModelScope.launch {
            purchasesUpdatedJob(purchaseToBillingPlans)
        }
    }

    suspend fun updatePremiumStatus(data: Pair<Purchase?, SubscriptionInfo?>?) {
        val isPurchased = data != null
        // Any change of premium status resets the stored access-token expiry to 0.
        if (PremiumFlags.isPremium != isPurchased) {
            PremiumFlags.putLong(0L, IxveLioApplication.context, "ACCESS_TOKEN_EXPIRED_AT")
        }

        // A null data always clears premium; a non-null data sets it only if not already set.
        if (!PremiumFlags.isPremium && isPurchased) {
            PremiumFlags.setPremium(true)
        }
        if (!isPurchased) {
            PremiumFlags.setPremium(false)
        }
        PremiumFlags.savePremium(isPurchased)

        // Reads the flag after the updates above, so it reports the new status.
        Firebase.analytics.setUserProperty("is_premium", PremiumFlags.isPremium.toString())

        logI("Premium Plan status activated? :" + (data != null))
        val subscriptionData = data?.second
        // With null data every value falls back to false or an empty string, so stored details are
        // cleared when premium is lost.
        PremiumFlags.setLifetime(IxveLioApplication.context, "IS_LIFETIME", subscriptionData?.isLifetime ?: false)
        PremiumFlags.setString(IxveLioApplication.context, "SUBSCRIPTION_TYPE", data?.second?.subscriptionType ?: "")
        PremiumFlags.setString(IxveLioApplication.context, "PRODUCT_ID", data?.first?.products?.firstOrNull() ?: data?.first?.products?.firstOrNull() ?: "")
        PremiumFlags.setString(IxveLioApplication.context, "PURCHASE_TOKEN", data?.first?.purchaseToken ?: "")
        PremiumFlags.setString(IxveLioApplication.context, "ORDER_ID", data?.first?.orderId ?: "")

        // Built from the purchase's package name and first product, each an empty string when
        // absent.
        PremiumFlags.setString(IxveLioApplication.context, "SUBSCRIPTION_MANAGEMENT_URL", subscriptionRepository.getSubscriptionManagementUrl(data?.first?.packageName ?: "", data?.first?.products?.firstOrNull() ?: ""))
        val purchaseTime = data?.first?.purchaseTime
        val billingPeriod = subscriptionData?.billingPeriod
        // Without a purchase time or billing period, no expiry is stored or scheduled.
        if (purchaseTime != null && billingPeriod != null) {
            val date = Date(purchaseTime)
            val duration = try {
                // Joda parses an ISO 8601 period; an unparseable value falls back to seven days.
                Period.parse(billingPeriod)
            } catch (e: Exception) {
                logE("Unable to parse duration $billingPeriod", e)
                Period.days(7)
            }
            // Expiry is the purchase time moved forward by the billing period
            Calendar.getInstance().run {
                this.time = date
                // For P1W2D, weeks is 1 and days is 2, so nine days are added; seconds in the
                // period are not added.
                this.add(Calendar.YEAR, duration.years)
                this.add(Calendar.MONTH, duration.months)
                this.add(Calendar.WEEK_OF_YEAR, duration.weeks)
                this.add(Calendar.DATE, duration.days)
                this.add(Calendar.HOUR, duration.hours)
                this.add(Calendar.MINUTE, duration.minutes)
                PremiumFlags.putLong(this.timeInMillis, IxveLioApplication.context, "SUBSCRIPTION_EXPIRED_AT")
                val difference = this.timeInMillis - System.currentTimeMillis()
                // An expiry already in the past schedules nothing, though its timestamp is still
                // stored.
                if (difference > 0) {
                    viewModelScope.launch {
                        expiryJob(difference)
                    }
                }
            }
        }
    }

    fun isLimitReached(usageType: String): Boolean {
        // Premium users are never limited.
        if (PremiumFlags.isPremium) {
            return false
        }
        val saveCounter = counter ?: return false
        val limit = dailyLimitConfig.getCounter(usageType)
        // No configured limit means not reached; with a limit of 3, a counter of 3 returns true.
        return limit != null && saveCounter.getCounter(usageType) >= limit
    }
    fun refreshCounter() {
        viewModelScope.launch {
            val savedCount = withContext(Dispatchers.IO) {
                subscriptionRepository.getCount()
            }
            count.update { savedCount }
        }
    }

    fun refreshAll() {
        // The refresh job and the count read run as separate coroutines, with no order between
        // them.
        viewModelScope.launch {
            subscriptionRefreshJob()
        }
        refreshCounter()
    }
}
