/*
 * Checks two pieces of the super-erase screen. The first test opens the onboarding activity, finds
 * the three card labels, fires the click action on the "try" label's semantics node and expects
 * the picker to open for object removal while the activity finishes. The second test uses
 * SpinnerCardLambda kind 0 as a layout measure block inside a LookaheadScope and checks that its
 * child still renders.
 */
package app.lambda

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Constraints
import ixvelio.app.remove.R
import ixvelio.app.remove.ScreenDump
import ixvelio.app.remove.screen.editor.onboarding.SuperEraseOnboardingActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuperEraseCardTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newFeatureCardShowsAndTryOpensObjectRemoval() {
        val activity = Robolectric.buildActivity(SuperEraseOnboardingActivity::class.java).setup().get()
        // Idling lets the first composition finish, so the labels are in the semantics tree.
        shadowOf(Looper.getMainLooper()).idle()
        val labels = listOf(R.string.popup_new_feature_super_erase_title, R.string.popup_new_feature_super_erase_body,
            R.string.popup_new_feature_super_erase_try).map(activity::getString)
        assertTrue(ScreenDump.texts(activity).containsAll(labels))

        // The click goes through the semantics action, not a touch: the node chosen is the first
        // one that has both the "try" label text and an OnClick.
        ixvelio.app.remove.ScreenDump.composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == labels[2] } == true && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, started.component!!.className)
        // The picker receives "remove_object" as its service.
        assertEquals("remove_object", started.getStringExtra(ImagePickerActivity.EXTRA_SERVICE))
        // The screen closes itself after starting the picker.
        assertTrue(activity.isFinishing)
    }

    /** SpinnerCardLambda kind 0's measure block, which now also measures while looking ahead. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Suppress("UNCHECKED_CAST")
    @Test
    fun measureBlockPlacesItsChildWhileLookingAhead() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The cast is unchecked; a block with another signature would fail only when Compose calls
        // it.
        val measure = SpinnerCardLambda(null, 0) as MeasureScope.(Measurable, Constraints) -> MeasureResult
        activity.setContent {
            // Inside LookaheadScope the measure block runs in the lookahead pass as well as in the
            // main pass.
            LookaheadScope { Column(Modifier.layout(measure)) { Text("Saving") } }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ScreenDump.texts(activity).contains("Saving"))
    }
}
