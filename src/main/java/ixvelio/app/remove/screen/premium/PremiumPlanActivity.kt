/*
 * Shows the premium plan screen and seeds its view model's state from the launch intent, remote
 * config and stored subscription preferences. onCreate logs the launch, maps the screen_mode extra
 * to a ScreenMode and picks the toggle's start position. It then sets the Compose content, hooks
 * up event collection and observation, seeds the subscription state and finally asks the view
 * model to load plans. purchaseRetry is Compose state that showPurchaseRetry switches on.
 */
package ixvelio.app.remove.screen.premium

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.compose.runtime.mutableStateOf
import app.animeimage.ActionHandlerLambda
import app.lifecycle.launchOnStarted
import app.prefs.PrefsHelper
import app.premium.ui.PremiumPlanScreen
import app.premium.ui.PremiumViewModel
import app.premium.ui.ScreenMode
import app.premium.ui.SubscriptionState
import app.premium.ui.collectPremiumEvents
import app.premium2.ToolLauncherViewModel
import app.premium2.ViewModelFactory
import app.remove.subscription.AppRemoteConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.IxveLioApplication

class PremiumPlanActivity : ToolLauncherViewModel() {

    /**
     * Built on first access without locking, so read it only from the main thread; getViewModel
     * casts it to PremiumViewModel.
     */
    @JvmField
    val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(8, this))

    /** Whether the failed purchase's retry is offered. */
    val purchaseRetry = mutableStateOf(false)

    fun showPurchaseRetry() {
        purchaseRetry.value = true
    }

    public override fun getViewModel(): PremiumViewModel {
        return viewModel.value as PremiumViewModel
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val bundle = Bundle()
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", bundle)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing source extra is logged as an empty string.
        val stringExtra = intent.getStringExtra("source")
        val source = stringExtra ?: ""
        val paramsBundle = Bundle()
        paramsBundle.putAll(bundleOf("source" to source))
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", paramsBundle)
        // Defaults to entry index 2 when the extra is absent; an index outside ScreenMode.entries
        // throws on lookup.
        val screenModeIndex = intent.getIntExtra("screen_mode", 2)
        val premiumVM = getViewModel()
        val screenMode = ScreenMode.entries[screenModeIndex]
        // Outside the normal mode the remote config may show the toggle switched off
        var isSwitchOn = true
        if (screenMode != ScreenMode.NORMAL) {
            val config = AppRemoteConfig.getOnboardingPlanConfig()
            // Only a showToggle of exactly true lets switchOn decide; a null config or switchOn
            // there then gives false.
            if (config?.showToggle == true) {
                val config1 = AppRemoteConfig.getOnboardingPlanConfig()
                isSwitchOn = config1?.switchOn == true
            }
        }
        premiumVM.uiState.update { it.copy(screenMode = screenMode, isSwitchOn = isSwitchOn) }

        if (screenMode == ScreenMode.POPUP) {
            val bundle = Bundle()
            Firebase.analytics.logEvent("PREMIUM_PLAN_POPUP_SHOW", bundle)
        } else if (screenMode == ScreenMode.LIMITED_DEAL) {
            val bundle = Bundle()
            Firebase.analytics.logEvent("LIMITED_DEAL_SCREEN_LAUNCH", bundle)
        }

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { PremiumPlanScreen(this) }
        launchOnStarted(this) { collectPremiumEvents(this@PremiumPlanActivity) }

        // Observed with the activity as lifecycle owner, so events are delivered only while it is
        // active.
        premiumVM.events.observe(this, ActionHandlerLambda(this, 14)::invoke)

        // Only the premium branch reads IS_LIFETIME; the other branch keeps SubscriptionState's
        // default for it.
        val premiumState = if (PrefsHelper.isPremium()) {
            val subscriptionType = PrefsHelper.getString(IxveLioApplication.context, "SUBSCRIPTION_TYPE") ?: ""
            val isLifetime = PrefsHelper.getBoolean(IxveLioApplication.context, "IS_LIFETIME", false) == true
            SubscriptionState(true, subscriptionType, isLifetime)
        } else {
            val subscriptionType = PrefsHelper.getString(IxveLioApplication.context, "SUBSCRIPTION_TYPE") ?: ""
            SubscriptionState(false, subscriptionType)
        }
        // The stored state is the start value; the store's answer, once the observer has it, wins.
        premiumVM.uiState.update { it.copy(premiumState = it.premiumState ?: premiumState) }
        // Called last, once screen mode, toggle and subscription state are in uiState.
        getViewModel().loadPlans()
    }
}
