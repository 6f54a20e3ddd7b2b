/*
 * Shows the saved popup through LoadingDialogFragment.show and checks that its content view holds
 * the given title.
 */
package app.animeimage

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingDialogFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedPopupShowsItsTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LoadingDialogFragment.show(activity.supportFragmentManager, "Image saved")
        // Idling the main looper commits the fragment transaction, so the fragment has a view to
        // query.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found under the tag "SavedSuccessDialog", not under the class name.
        val popup = activity.supportFragmentManager.findFragmentByTag("SavedSuccessDialog") as LoadingDialogFragment
        assertEquals("Image saved", popup.requireView().findViewById<TextView>(R.id.vContent)!!.text)
    }
}
