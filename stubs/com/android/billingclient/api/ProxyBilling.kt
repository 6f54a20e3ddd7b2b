// Play Billing's proxy activity and purchase params (not served): always unpaid.
package com.android.billingclient.api
/**
 * Empty here; Play Billing's activity starts the purchase intent.
 */
open class ProxyBillingActivity : android.app.Activity() {
    @JvmField var d: android.os.ResultReceiver? = null
}
interface r_2
class j_2
class s_2(val productDetails: j_2, val options: List<*>)
