/*
 * Sets Firebase Remote Config defaults to JSON strings and checks how the app's config readers
 * turn them into models. The first test sets every key at once, including text that is not JSON
 * for PREMIUM_PLANS and DRADE_LIN_CONFIG, then replaces SERVICES_CONFIG with an empty object to
 * reach the default. The second test sets a plan list and loads the plans through the
 * SubscriptionRepository taken from Koin, so it needs the Koin context that the application has
 * started.
 */
package app.remove.subscription

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.data.OnboardingPlanConfig
import ixvelio.app.remove.data.ServicesConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigPlansTest {
    /**
     * Stops the global Koin context after each test so that the next test's application can start
     * it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun remoteConfigJsonIsParsedIntoTheConfigModels() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "SERVICES_CONFIG" to """{"available_service":["anime"],"home_top_banner":["anime"],"home_service_selector":[],
                    "saved_success_popup":[],"home_tier_1":["anime"],"home_tier_2":[]}""",
                "SUBSCRIPTION_CONFIG" to """{"should_show_premium_popup":false,"showing_premium_popup_threshold":5000}""",
                "PREMIUM_PLANS" to "not json",
                "ONBOARDING_PLAN_CONFIG" to """{"show_toggle":true,"default_on":false}""",
                "DRADE_LIN_CONFIG" to "not json",
            )
        )
        // available_service, a JSON array, arrives as a set, while home_tier_1 stays a list.
        val services = ConfigLoader.servicesConfig() as ServicesConfig
        assertEquals(setOf("anime"), services.availableServices)
        assertEquals(listOf("anime"), services.homeTier1Services)
        // showing_premium_popup_threshold is read into thresholdShowingTimeMs as a Long.
        assertEquals(5000L, (ConfigLoader.subscriptionConfig() as SubscriptionConfig).thresholdShowingTimeMs)
        // A second reader returns the same SUBSCRIPTION_CONFIG value.
        assertEquals(5000L, (app.animeimage.SettingsValueAction.SETTINGS_ACTION() as SubscriptionConfig).thresholdShowingTimeMs)
        // PREMIUM_PLANS holds text that is not JSON, and the reader gives an empty list instead of
        // throwing.
        assertEquals(emptyList<Any>(), AppSettings.premiumPlans())
        assertEquals(OnboardingPlanConfig(true, false), AppRemoteConfig.getOnboardingPlanConfig())
        // An unreadable deal is off.
        assertEquals(false, app.domain.ConfigRepository.getDradeLinConfig().show)

        // An object with none of the keys yields ServicesConfig.default rather than a partly
        // filled model.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("SERVICES_CONFIG" to "{}"))
        assertEquals(ServicesConfig.default, ConfigLoader.servicesConfig())
    }

    @Test
    fun plansComeFromTheStoreInTheConfiguredOrder() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "PREMIUM_PLANS" to """[{"productId":"lifetime","isInApp":true},{"productId":"yearly","isInApp":false,"isBest":true},
                    {"productId":"weekly","isInApp":false}]"""
            )
        )
        val repository = GlobalContext.get().get<SubscriptionRepository>()
        // runBlocking waits until loadAllPlans returns; the blocking coroutine scope is passed in
        // as its first argument.
        val plans = runBlocking { loadAllPlans(this, repository) }

        // The config lists lifetime first, yet it comes out last, after the two subscriptions,
        // which keep their configured order.
        assertEquals(listOf("yearly", "weekly", "lifetime"), plans.map { it.productId() })
        // isBest from the config stays attached to the yearly plan after the reordering.
        assertEquals(true, plans[0].premiumPlan?.isBest)
        // isInApp true makes the lifetime plan a one-time purchase.
        assertEquals(true, plans[2].isOneTimePurchase())
    }
}
