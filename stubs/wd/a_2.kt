// Firebase Analytics' shrunk internals: a_2.a() is the analytics instance, and a.zzy(name, params)
// logs an event (through the Firebase Analytics stand-in).
package wd

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class a_2 private constructor() {
    val a = Measurement()

    class Measurement {
        fun zzy(name: String, params: Bundle) = Firebase.analytics.logEvent(name, params)
    }

    companion object {
        @JvmStatic
        fun a() = a_2()
    }
}
