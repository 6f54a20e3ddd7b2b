// Stands for the AdColony SDK's ad bookkeeping (not served): the controller download check, ad
// sessions, their callbacks and the SDK's scheduler.
package ads

import android.content.Intent
import androidx.appcompat.widget.h4_2
import app.ads.tasks.ConfigHolder
import java.util.concurrent.ThreadPoolExecutor

open class ParentContainer(@JvmField val id: Int)

class AdBundle(@JvmField val controllerSha1: String, @JvmField val registry: h4_2) {
    @JvmField var loaded = false
    @JvmField var ready = false
    @JvmField var pendingCount = 0
    var closed = false
    var completed = false
    fun close() { closed = true }
    fun complete() { completed = true }
}

class AdEntry(@JvmField val sessionId: String, @JvmField val adId: String?, @JvmField val zoneId: String, @JvmField val requestId: String) {
    @JvmField var state = 0
    @JvmField var listener: Any? = null
}

fun interface AdCallback { fun setOnDestroyListenerOrCall(callback: callbacks.CallbackHolder) }

enum class AdError(@JvmField val code: Int, @JvmField val severity: Boolean) { ERROR(3, true) }

class AdRequest

fun interface AdListener { fun handle(request: AdRequest, message: ConfigHolder, options: Map<*, *>) }

class AdTask(val bundle: AdBundle, val kind: Int) : Runnable {
    override fun run() {}
}

object AdScheduler {
    @JvmField val executor = java.util.concurrent.Executors.newSingleThreadExecutor() as ThreadPoolExecutor
    @JvmStatic fun schedule(task: AdTask) = executor.execute(task)
    @JvmStatic fun launch(intent: Intent, newTask: Boolean) = app.ads.tasks.AdUtils.launchIntent(intent, newTask)
}

class AdStats {
    val redirects = mutableListOf<String>()
    fun onRedirect(sessionId: String) { redirects.add(sessionId) }
    companion object { @JvmStatic fun onRedirectDetected(sessionId: String) {} }
}
