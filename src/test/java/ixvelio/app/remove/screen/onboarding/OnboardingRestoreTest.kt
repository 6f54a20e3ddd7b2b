package ixvelio.app.remove.screen.onboarding

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PremiumFlags

@RunWith(RobolectricTestRunner::class)
class OnboardingRestoreTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun restoreWithTheStoreUnpaidClearsPremium() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        PremiumFlags.setPremium(true)
        runBlocking { activity.subscriptionViewModel.pollSubscriptionStatus() }
        assertFalse(PremiumFlags.isPremium)
        assertFalse(activity.subscriptionViewModel.uiState.value.isPremium)
    }
}
