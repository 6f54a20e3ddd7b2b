/*
 * Builds WindowConfigProvider and ComponentProvider directly and calls get(), with the integer
 * argument each takes changing what get() returns. In the first test, one provider's
 * DisplayMetrics is fed into another to produce DialogParams sized from the display. The second
 * test gets a LayoutInflater, then shows that a provider with nothing to return throws the
 * @Provides null-check exception.
 */
package di.providers

import android.app.Application
import android.util.DisplayMetrics
import appcontext.ApplicationModule
import dialogs.DialogParams
import modules.UiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WindowConfigProviderTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cardPortraitConfigIsSizedFromTheDisplay() {
        val app = RuntimeEnvironment.getApplication()
        val module = UiModule()
        // Built with 4, this provider's get() returns the DisplayMetrics that the provider built
        // with 7 reads.
        val metrics = WindowConfigProvider(module, AppComponentProvider(ApplicationModule(app), 0), 4)
        val config = WindowConfigProvider(module, metrics, 7).get() as DialogParams
        val shown = metrics.get() as DisplayMetrics
        // Height is 80% of the display height and width 70% of its width, each cut down by toInt;
        // a 1920 by 1080 display gives 1536 by 756.
        assertEquals((shown.heightPixels * 0.8).toInt(), config.height)
        assertEquals((shown.widthPixels * 0.7f).toInt(), config.width)
        assertEquals(327938, config.windowFlags)
        assertEquals(false, config.animated)
    }

    @Test
    fun inflaterComesFromTheApplicationAndMissingValuesThrow() {
        val app: Application = RuntimeEnvironment.getApplication()
        val inflater = ComponentProvider(AppDependencies(null, null, app), 2).get()
        assertEquals(android.view.LayoutInflater::class.java.isInstance(inflater), true)
        // With 0 instead of 2, get() has no value to return and throws with the @Provides
        // null-check message.
        val error = assertThrows(NullPointerException::class.java) { ComponentProvider(AppDependencies(null, null, app), 0).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.message)
    }
}
