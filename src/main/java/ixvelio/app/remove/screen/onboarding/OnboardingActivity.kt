/*
 * Runs the first-launch walkthrough as a Compose screen: a horizontal pager whose pages come from
 * the subscription view model's UI state, under a row with back and skip buttons. One pager state,
 * held by the activity, is read by the pager, the button row and the page content, so a scroll
 * started by any of them moves all three. The end of the last page calls finishOnboarding.
 */
package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.bundle.i0
import app.onboarding.NavButtonContent
import app.onboarding.OnboardingContent
import app.onboarding.OnboardingPagerContent
import app.onboarding.PageCountLambda
import app.onboarding.LaunchBillingJob
import app.onboarding.PageNavigationAction
import app.onboarding.SubscriptionViewModel
import app.onboarding.UpdateUiStateRef
import androidx.lifecycle.lifecycleScope
import jr.AppPreferences
import kotlinx.coroutines.launch
import ml.MultiCaseLambda
import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PremiumFlags
import wf.PreferenceStore

@OptIn(ExperimentalFoundationApi::class)
/** The walkthrough: its pages, back and skip, and its end, which returns to home. */
class OnboardingActivity : ComponentActivity() {

    /**
     * Built when the activity is constructed, so it outlives every recomposition; the page count
     * is read through PageCountLambda both here and in the skip logic.
     */
    val pagerState = i0(PageCountLambda)
    val subscriptionViewModel: SubscriptionViewModel by viewModel()
    /**
     * Two different lookups: the subscription view model comes from Koin's viewModel(), this one
     * from androidx viewModels(); both are lazy and are first read in onCreate or its content,
     * after the activity is attached.
     */
    val onboardingViewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchBillingJob(subscriptionViewModel, this).run()
        // A purchase the store still holds is restored; the last page follows the view model's state.
        lifecycleScope.launch {
            subscriptionViewModel.pollSubscriptionStatus()
            // The premium check runs only after the poll returns, since both sit in the same
            // coroutine.
            if (PremiumFlags.isPremium) UpdateUiStateRef(subscriptionViewModel)()
        }
        setContent {
            val scope = rememberCoroutineScope()
            val uiState by subscriptionViewModel.uiState.collectAsState()
            // Keyed on uiState, so the page content is rebuilt each time the collected state
            // changes and always holds the newest one.
            val content = remember(uiState) { OnboardingPagerContent(pagerState, uiState, ::finishOnboarding, scope, MultiCaseLambda(25, onboardingViewModel, pagerState)) }
            remember { OnboardingContent(this, 1) }.renderContent()
            Column(Modifier.background(Color.DarkGray)) {
                Row(Modifier.fillMaxWidth().padding(8.dp)) {
                    // The back button is left out on the first page.
                    if (pagerState.currentPage > 0) {
                        Column(Modifier.clickable(onClick = PageNavigationAction(scope, pagerState, -1))) { NavButtonContent.back.renderButton() }
                    }
                    Spacer(Modifier.weight(1f))
                    // Skip shows on every page but the last: with 4 pages it shows on pages 0 to 2
                    // and scrolls, animated, to page 3.
                    if (pagerState.currentPage < PageCountLambda() - 1) {
                        val skip = MultiCaseLambda(24, { scope.launch { pagerState.animateScrollToPage(PageCountLambda() - 1) } }, pagerState)
                        Column(Modifier.clickable(onClick = skip::invoke)) { NavButtonContent.skip.renderButton() }
                    }
                }
                HorizontalPager(pagerState) { page -> content.renderPage(page) }
            }
        }
    }

    /** Marks the walkthrough seen, so home does not show it again, and goes back to home. */
    fun finishOnboarding() {
        AppPreferences.putBoolean(PreferenceStore.instance(), "IS_HOME_ONBOARDING_SHOWN", true)
        finish()
    }
}
