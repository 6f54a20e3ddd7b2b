// The AdColony SDK's JSON array holder and its init listener (not served), shrunk.
package tasks
class TaskHolder(kind: Int) : app.util.AdapterHolder(kind) {
    private var bundle: ads.AdBundle? = null
    constructor(bundle: ads.AdBundle, kind: Int) : this(kind) { this.bundle = bundle }
    fun startInit() = callbacks.CallbackHolder(bundle!!, kind).run()
}
