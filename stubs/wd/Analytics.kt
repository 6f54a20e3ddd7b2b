// Stands in for Firebase Analytics (not served) under its shrunk name: getInstance().a.zzy(name,
// params) logs an event; the stand-in keeps the events logged.
package wd

import android.os.Bundle

class Analytics private constructor() {
    @JvmField
    val a = Client()

    class Client {
        val events = mutableListOf<Pair<String, Bundle>>()

        fun zzy(name: String, params: Bundle) {
            events += name to params
        }
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
