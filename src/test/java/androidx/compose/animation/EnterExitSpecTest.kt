/*
 * Checks the default fade-in spec and the enter/exit modifier under Robolectric. The first test
 * drives a TargetBasedAnimation from the fade's own spec and starting alpha toward 1 and samples
 * it at the start, at a quarter of its length and at the end. The second composes a Box wrapped in
 * enterExitModifier for a transition already at Visible, idles the main looper and reads the
 * rendered text back.
 */
package androidx.compose.animation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import ixvelio.app.remove.ScreenDump
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EnterExitSpecTest {

    /**
     * Koin is stopped after each test so that the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fadeInSpringRunsFromZeroToOne() {
        val fade = defaultFadeIn().data.fade!!
        val run = TargetBasedAnimation(fade.animationSpec, Float.VectorConverter, fade.alpha, 1f)
        // A quarter of the way in, a fade that starts at 0 must be strictly between its two ends.
        val middle = run.getValueFromNanos(run.durationNanos / 4)
        assertEquals(0f, run.getValueFromNanos(0), 0f)
        assertTrue(middle > 0f && middle < 1f)
        // The end gets a 0.01 tolerance because a spring only settles near its target.
        assertEquals(1f, run.getValueFromNanos(run.durationNanos), 0.01f)
    }

    @Test
    fun enterExitModifierComposesAroundContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val transition = updateTransition(EnterExitState.Visible, "visible")
            Box(enterExitModifier(transition, defaultFadeIn(), defaultFadeOut(), currentComposer, 0)) { Text("shown") }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("shown"), ScreenDump.texts(activity))
    }
}
