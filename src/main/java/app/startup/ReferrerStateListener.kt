/*
 * Install referrer callback that ends the application's referrer client connection when setup
 * finishes, whatever the response code, and ignores disconnection.
 */
package app.startup

import com.android.installreferrer.api.InstallReferrerStateListener
import ixvelio.app.remove.IxveLioApplication

/** Ends the install referrer connection once its setup has finished. */
class ReferrerStateListener(val application: IxveLioApplication, val index: Int) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        application.referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
