// Shrunk names of appcompat and media3 pieces the merged holders use: a0_2 an event dispatcher
// (its handler in b), q_2 the web view provider factory, n_2 a menu presenter (callback e, menu c),
// d1_2 a menu callback, h4_2 the AdColony ad registry (b containers, c sessions, f callbacks) and the
// Firebase component container (f(key)).
package androidx.appcompat.widget

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class a0_2(@JvmField val b: Any?)

interface q_2 {
    fun createWebView(webview: android.webkit.WebView): WebViewProviderBoundaryInterface
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}

class n_2(@JvmField var e: menu.MenuCallback?, @JvmField var c: menu.MenuModel?)

interface d1_2 {
    fun c(value: Int)
    fun l(value: Int)
}

class h4_2 {
    @JvmField val b: Any = HashMap<String, Any>()
    @JvmField val c: Any = java.util.concurrent.ConcurrentHashMap<String, Any>()
    @JvmField val f: Any = HashMap<String, Any>()
    /** Removes a container from the registry. */
    fun k(container: app.ads.tasks.VideoContainer) { (b as HashMap<*, *>).remove(container.sessionId) }
    /** As a Firebase component container: the registered components (values of c) of the key's type. */
    fun f(key: components.QualifiedKey): Set<Any> = (c as Map<*, *>).values.filterNotNull().filter { key.type.isInstance(it) }.toSet()
    companion object {
        /** Logs a message naming a session that has no container. */
        @JvmStatic fun l(requestId: Int, sessionId: String) =
            com.bumptech.glide.e_2.m().log("No container for session $sessionId (message $requestId)", 0, 0, false)
    }
}
