// Firebase Analytics' ktx entry under the shortened name the tree uses: a() is Firebase.analytics.
package wd

import com.google.firebase.analytics.FirebaseAnalytics

object a_2 {
    @JvmStatic
    fun a(): FirebaseAnalytics = FirebaseAnalytics.getInstance()
}
