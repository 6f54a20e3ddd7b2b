/*
 * Renders both BannerContent variants, 0 and 1, in one Column through the composer of a real
 * activity, followed by a plain Text. The test then reads every rendered text in order.
 */
package app.dradelin

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import ixvelio.app.remove.R
import ixvelio.app.remove.ScreenDump
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sp.BannerState

@RunWith(RobolectricTestRunner::class)
class BannerContentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun bothVariantsRenderThroughTheRealComposer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The drawable and string resources are ids from the app; variant 0 here shows
                // R.string.app_name.
                BannerContent(BannerState("remove_object", R.drawable.ic_spinner, R.string.app_name), 0).invoke(currentComposer, 0)
                BannerContent(BannerState("enhance", R.drawable.ic_spinner, R.string.banner_badge_hot), 1).invoke(currentComposer, 0)
                Text("real")
            }
        }
        ShadowLooper.idleMainLooper()
        // Texts are listed in layout order, so the two banners come before "real". Across them
        // "HOT" appears twice and app_name resolves to "Photo Remove".
        assertEquals(listOf("HOT", "Photo Remove", "HOT", "real"), ScreenDump.texts(activity))
    }
}
