// Stands for more of the AdColony ad SDK's host (not served), as DispatchTask uses it: ad
// containers with their module web views, sessions, the controller request and the heartbeat.
// Viewability is not measured and only WebView.create/destroy of a container do anything.
package app.ads.tasks

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose

private val main = Handler(Looper.getMainLooper())

fun interface ResultSink { fun setData(data: Any?) }

fun interface EventListener { fun dispatch(event: ColorBackgroundType) }

interface AdcModuleAd { fun getAdcModuleId(): Int }

/** The payload of a media description message, kept as it came. */
object MediaDescriptionData {
    @JvmStatic fun decode(text: String): Any = text
    @JvmStatic fun disable() = com.bumptech.glide.e_2.m().disableSdk()
}

class ControllerContext(@JvmField val adRegistry: androidx.appcompat.widget.h4_2)

class SessionEntry {
    @JvmField var container: VideoContainer? = null
    @JvmField var listener: listeners.SessionListener? = null
}

class ColorBackgroundType(@JvmField val key: String, @JvmField val value: String)
class DoubleStateValue(@JvmField val sessionType: Int, @JvmField val sessionId: String)
class ResponseSender(@JvmField val replyTarget: ConfigHolder)
class ListItem
class CloseButton(@JvmField val container: AdContainer, context: Context) : View(context)
class ContainerFrame(context: Context) : FrameLayout(context) { @JvmField var height = 0 }

class ModuleRegistry {
    @JvmField var counter = 0
    fun unregister(moduleId: Int) { com.bumptech.glide.e_2.m().adWebViews.remove(moduleId) }
}

/** The container an ad session shows in: its module web views by id and their message handlers. */
class VideoContainer(@JvmField var context: Context) : FrameLayout(context) {
    @JvmField var volume = 0f
    @JvmField var position = 0.0
    @JvmField var playbackState = 0
    @JvmField var bufferState = 0
    @JvmField var sessionId = ""
    @JvmField var strings = HashMap<Int, Any>()
    @JvmField var ints = HashMap<Int, Any>()
    @JvmField var modules = HashMap<Int, AdWebView>()
    @JvmField var bools = HashMap<Int, Any>()
    @JvmField var doubles = HashMap<Int, Any>()
    @JvmField var floats = HashMap<Int, Any>()
    @JvmField var views = HashMap<Int, View>()
    @JvmField var pendingActions = ArrayList<ViewAction>()
    @JvmField var actionNames = ArrayList<String>()
    @JvmField var id = 0
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var moduleId = 0
    @JvmField var viewabilityEnabled = false
    @JvmField var isVideo = false
    @JvmField var fullScreen = false
    @JvmField var videoView: VideoView? = null

    /** A module web view made (or null when it failed) is added to the container. */
    fun notifyModuleReady(view: AdWebView?, purpose: FriendlyObstructionPurpose) { if (view != null && view.parent == null) addView(view) }
}

/** A container's handler for one message type: WebView.create (2) and WebView.destroy (3) run on the main thread. */
class ViewAction(@JvmField val container: VideoContainer, private val kind: Int) : MessageHandler {
    override fun dispatch(message: ConfigHolder) {
        val task = when (kind) { 2 -> 5; 3 -> 6; else -> return }
        main.post(DispatchTask(task, this, message))
    }
}

class ViewabilityCheck(kind: Int, container: VideoContainer, advanced: Boolean) : Runnable { override fun run() {} }

object Scheduler {
    @JvmStatic fun schedule(task: Runnable, delay: Long) = main.postDelayed(task, delay)
}

object ScreenMetrics {
    @JvmStatic fun getFullRect() = Resources.getSystem().displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
    @JvmStatic fun getContentRect() = getFullRect()
}

/** Makes the controller web view that the SDK's messages go to. */
class ControllerRequest(private val context: Context, kind: Int, private val request: ConfigHolder) {
    fun execute() { com.bumptech.glide.e_2.m().controller = AdController(context, request.params.getInt("m_id").toString()) }
    fun stop() { com.bumptech.glide.e_2.m().controller = null }
}

/** The heartbeat's pending check: task is rescheduled until complete. */
class CacheWriter(@JvmField val task: Any?) {
    @JvmField var pending: Any? = null
    @JvmField var response: Any? = null
    @JvmField var completed = false
    fun complete() { completed = true }
}
