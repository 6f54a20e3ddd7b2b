/*
 * Runs against the real application, with the backend started for the whole class. One test
 * resolves every Koin definition and every ViewModelFactory index; the other waits for the startup
 * job and checks what device registration stored. tearDown joins startup before stopping Koin, so
 * that work still running from the application's start does not outlive the container it uses.
 */
package ixvelio.app.remove

import androidx.lifecycle.SavedStateHandle
import app.premium.ui.PremiumViewModel
import app.premium2.ViewModelFactory
import backend.Backend
import ixvelio.app.remove.screen.home.HomeComposeActivity
import java.util.Locale
import jr.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    /**
     * A getter, so each use reads the application that belongs to the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() {
        runBlocking { app.startup.join() }
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesToItsKeyType() {
        val koin = GlobalContext.get()
        // Several registry keys can share one definition, so distinct keeps each definition once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // More than 60 keeps an empty or partly loaded graph from passing with nothing checked.
        assertTrue(definitions.size > 60)
        for (definition in definitions) {
            // Every definition is given a SavedStateHandle as its parameter; a definition that
            // takes no parameters does not use it.
            val instance: Any = koin.get(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle()) }
            // The failure message names the type that did not match.
            assertTrue("${definition.primaryType}", definition.primaryType.isInstance(instance))
        }
        val activity = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        // Index 8 must give PremiumViewModel; the loop then only requires that indices 0 through
        // 14 build without throwing.
        assertTrue(ViewModelFactory(8, activity).invoke() is PremiumViewModel)
        for (index in 0..14) ViewModelFactory(index, activity).invoke()
    }

    @Test
    fun startupRegistersTheDeviceWithTheServer() {
        // Robolectric's device has no ANDROID_ID; the registration goes without it.
        runBlocking { app.startup.join() }
        // With the backend running, the stored country is the JVM default locale's country.
        assertEquals(Locale.getDefault().country, Prefs.getString(app, "COUNTRY_CODE"))
        // The flag lives in the "prefs" SharedPreferences file, opened with mode 0, which is
        // MODE_PRIVATE.
        assertTrue(app.getSharedPreferences("prefs", 0).getBoolean("REGISTERED_DEVICE_TOKEN", false))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
