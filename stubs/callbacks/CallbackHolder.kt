// The AdColony SDK's destroy callback holder (not served): each destroyed ad counts its bundle down.
package callbacks
class CallbackHolder(val bundle: ads.AdBundle, val kind: Int) : Runnable {
    override fun run() { if (--bundle.pendingCount == 0) bundle.complete() }
}
