/*
 * Drives ShareDialogFragment inside a bare AppCompatActivity under Robolectric. show() attaches
 * the dialog and idles the main looper, so the fragment's view and binding exist before any
 * assertion runs. The tests then click its buttons and check the analytics event logged on
 * opening, the text handed to the share chooser, and whether the dialog and the activity close.
 */
package app.share

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.remove.R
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
class ShareDialogFragmentTest {
    @After
    fun tearDown() = stopKoin()

    private fun show(): Pair<AppCompatActivity, ShareDialogFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ShareDialogFragment()
        dialog.show(activity.supportFragmentManager, "share")
        // DialogFragment.show commits its transaction asynchronously; without this idle, binding
        // would still be null.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun shareSendsTheStoreLinkAndCloses() {
        val (activity, dialog) = show()
        // Opening the popup records POPUP_SHARE_APP_LAUNCH among the logged events.
        assertTrue(FirebaseAnalytics.getInstance().a.events.any { it.first == "POPUP_SHARE_APP_LAUNCH" })
        // Shown this way, the exit button is hidden.
        assertEquals(View.GONE, dialog.binding!!.btnExit.visibility)
        dialog.binding!!.btnShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started activity is a chooser, and the actual send intent sits in its EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is share_app_text formatted with the package name.
        assertEquals(activity.getString(R.string.share_app_text, activity.packageName), send.getStringExtra(Intent.EXTRA_TEXT))
        // Either state counts as closed, because the dismissal may still be in progress.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun closeDismissesAndExitAlsoFinishesTheScreen() {
        val (activity, dialog) = show()
        dialog.binding!!.btnClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Close only dismisses the dialog; the host activity keeps running.
        assertTrue(!dialog.isAdded && !activity.isFinishing)
        val (other, second) = show()
        second.binding!!.btnExit.performClick()
        // No looper idle is needed here, because exit finishes the activity at once.
        assertTrue(other.isFinishing)
    }
}
