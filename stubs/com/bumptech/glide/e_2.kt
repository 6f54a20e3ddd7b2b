// Library helper that the shrinker merged under this name (not Glide code): lifecycle's launch on a
// LifecycleCoroutineScope.
package com.bumptech.glide

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

// It is also the AdColony SDK's static facade (not served): a is the app context, m() the SDK's
// state, f registers the native handler for a message type.
object e_2 {
    @JvmField var a: android.content.Context? = null
    val handlers = java.util.concurrent.ConcurrentHashMap<String, app.ads.tasks.MessageHandler>()
    private val controller = app.ads.tasks.SdkController()

    @JvmStatic fun m() = controller
    /** Whether the SDK is running: it has its controller. */
    @JvmStatic fun y() = controller.controller != null
    @JvmStatic fun f(type: String, handler: app.ads.tasks.MessageHandler) { handlers[type] = handler }
}

/** lifecycle's launch on a LifecycleCoroutineScope under its shrunk name. */
fun LifecycleCoroutineScope.b(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = launch(block = block)
