// The AdMob AdColony adapter's signal request (not served): callback is its f0_2.
package signals

class BillingHolder(@JvmField val callback: Any)
