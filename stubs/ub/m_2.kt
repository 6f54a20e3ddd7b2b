// Firebase Remote Config under the shortened names the tree uses: m_2.q() is the app's remote
// config and its e(key) is getString(key), handed on to the FirebaseRemoteConfig stand-in.
package ub

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object m_2 {
    class Config(private val config: FirebaseRemoteConfig) {
        fun e(key: String): String = config.getString(key)
    }

    @JvmStatic
    fun q() = Config(FirebaseRemoteConfig.getInstance())
}
