// Stands for the AdColony SDK's page task (not served): after the controller page loads it sends
// the page its init script; a URL the page opens goes through the controller's override.
package bridge

import app.ads.tasks.AdController
import app.util.AdapterHolder

class BridgeTask(private val bridge: AdController, private val kind: Int) : Runnable {
    override fun run() {
        bridge.pageLoaded = true
        AdapterHolder(bridge, kind).runDeferredSetup()
    }

    fun handleUrl(url: String?) = AdapterHolder(bridge, kind).handleUrlOverride(url)
}
