package app.remove.bindings

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.share.CommonDialogHost
import app.share.ConfirmDialogHost
import app.share.EnhanceModeDialogHost
import app.share.ErrorPopupHost
import app.share.ImageSelectionDialogHost
import app.share.LoadingDialogHost
import app.share.PermissionDialogHost
import billing.BillingPlan
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import ixvelio.app.remove.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    @After
    fun tearDown() = stopKoin()

    private fun offer(vararg micros: Long, tag: String? = null) = ProductDetails.SubscriptionOfferDetails(
        ProductDetails.PricingPhases(micros.map { PricingPhase("P1M", 0, "", it) }), offerTags = listOfNotNull(tag))

    /** The offer a plan starts at: ScreenLambda 2's choice. */
    private fun cheapest(vararg offers: ProductDetails.SubscriptionOfferDetails) =
        BillingPlan(null, ProductDetails("pro", "Pro", null, offers.toList())).offerDetailsFlow.value

    @Test
    fun cheapestOfferIsTheLowestPositivePriceOfTheFirstTagThatMatches() {
        val newUserTrial = offer(0, 4_990_000, tag = "newuser")
        val newUser = offer(1_990_000, tag = "newuser")
        assertSame(newUser, cheapest(offer(990_000, tag = "default"), newUserTrial, newUser))
        val first = offer(2_000_000)
        assertSame(first, cheapest(first, offer(1_000_000)))
        assertNull(cheapest(offer(0)))
    }

    @Test
    fun dialogHostsShowTheViewsScreenLambdaBinds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        mapOf(ConfirmDialogHost() to R.id.vConfirm, EnhanceModeDialogHost() to R.id.layoutPro, ErrorPopupHost() to R.id.vGoSetting,
            LoadingDialogHost() to R.id.vSpinner, PermissionDialogHost() to R.id.vGoSetting, ImageSelectionDialogHost() to R.id.vPro,
            CommonDialogHost() to R.id.vPrimary).forEach { (host: DialogFragment, id) ->
            host.show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(host.requireView().findViewById(id))
            host.dismiss()
        }
    }
}
