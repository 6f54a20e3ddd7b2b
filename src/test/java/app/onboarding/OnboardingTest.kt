/*
 * Drives the onboarding walkthrough through its semantics click actions. It steps next, back, skip
 * and start, and checks the pager page, the view model flag, the logged analytics events and the
 * "seen" preference. A second test checks that the system back callback closes the walkthrough.
 */
package app.onboarding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * click resolves the string id, invokes OnClick on the first node that has both that text and
     * a click action, then idles for 2 seconds so animations and posted work can finish.
     */
    private fun click(activity: OnboardingActivity, text: Int) {
        val label = activity.getString(text)
        ixvelio.app.remove.ScreenDump.composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun nextBackAndFinishMarkTheWalkthroughSeen() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, R.string.common_next)
        ixvelio.app.remove.waitFor(200) { activity.pagerState.currentPage == 1 }
        // The view model records that next was used.
        assertTrue(activity.onboardingViewModel.state.value.isNextClicked)
        click(activity, R.string.common_back)
        ixvelio.app.remove.waitFor(200) { activity.pagerState.currentPage == 0 }
        click(activity, R.string.common_skip)
        // Skip jumps straight to page 3, the page that holds the start button.
        ixvelio.app.remove.waitFor(200) { activity.pagerState.currentPage == 3 }
        // Each recorded event is paired with its "step" parameter, or null when it has no bundle.
        val events = FirebaseAnalytics.getInstance().a.events.map { it.first to it.second?.getString("step") }
        // Both the next and the skip were taken from page 0, so both events are tagged "step_0".
        assertTrue(events.containsAll(listOf("ONBOARD_WALKTHROUGH_CLICK_NEXT" to "step_0", "ONBOARD_WALKTHROUGH_CLICK_SKIP" to "step_0")))
        click(activity, R.string.onboarding_button_start)
        assertTrue(activity.isFinishing)
        // Start writes IS_HOME_ONBOARDING_SHOWN to "prefs" as it finishes.
        assertTrue(activity.getSharedPreferences("prefs", 0).getBoolean("IS_HOME_ONBOARDING_SHOWN", false))
    }

    @Test
    fun backClosesTheWalkthrough() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The walkthrough's own back handler is in place (without it back would finish too).
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        // Back is dispatched through the dispatcher, so the walkthrough's callback handles it and
        // finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
