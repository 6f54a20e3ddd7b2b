/*
 * Inflates SaveImageSuccessDialogBinding with the application's LayoutInflater under Robolectric
 * and looks up one view in the inflated root by id, outside the binding's generated fields.
 */
package databinding

import android.view.LayoutInflater
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogBindingsTest {
    /**
     * Stops Koin so that the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedPopupBindingInflatesWithTheSpinnerItsBinderLooksUp() {
        // The application context is enough here; no activity or theme is set up.
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // The view ScreenLambda checks beyond the binding's own fields.
        assertNotNull(SaveImageSuccessDialogBinding.inflate(inflater).root.findViewById(R.id.vSpinner))
    }
}
