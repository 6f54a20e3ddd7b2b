/*
 * Renders ButtonDefaults.ToggleButton with a content lambda that records the MaterialTheme values
 * it sees and draws one Text. The test then checks both the recorded values and the text found on
 * screen, showing that the button wraps its content in a theme with a white onBackground and a
 * bold titleLarge.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import ixvelio.app.remove.ScreenDump
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ButtonDefaultsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun toggleButtonThemesItsContentWithTheAppColorsAndFonts() {
        // Filled during composition in read order: first the onBackground colour, then the
        // titleLarge weight.
        val seen = mutableListOf<Any>()
        val content: @Composable () -> Unit = {
            seen += MaterialTheme.colorScheme.onBackground
            seen += MaterialTheme.typography.titleLarge.fontWeight!!
            Text("themed", style = MaterialTheme.typography.titleLarge)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ToggleButton takes its content typed as a Function2, so the composable lambda is passed
        // under that type, together with currentComposer and 0.
        activity.setContent { ButtonDefaults.ToggleButton(false, content as Function2<*, *, *>, currentComposer, 0) }
        ShadowLooper.idleMainLooper()
        // Only one text shows, so the toggle adds no visible label of its own.
        assertEquals(listOf("themed"), ScreenDump.texts(activity))
        // Both values are the ones the ToggleButton's theme supplies to its content.
        assertEquals(listOf(Color.White, FontWeight.Bold), seen)
    }
}
