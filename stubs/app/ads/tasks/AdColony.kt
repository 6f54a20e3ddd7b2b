// Stands for the AdColony ad SDK's host (not served): JSON messages, the controller web views and
// the message bus. A message sent goes to the native handler registered for its type
// (com.bumptech.glide.e_2.f), else into the controller's queue that the page pulls.
package app.ads.tasks

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AdapterHolder
import org.json.JSONArray
import org.json.JSONObject

open class JsonObjectWrapper(@JvmField val json: JSONObject = JSONObject()) {
    fun getObject(key: String) = AdJson(json.optJSONObject(key) ?: JSONObject())
    fun remove(key: String) { json.remove(key) }
    fun getString(key: String): String = json.optString(key)
    fun getInt(key: String) = json.optInt(key)
    fun getBoolean(key: String) = json.optBoolean(key)
    fun string(key: String) = getString(key)
    fun flag(key: String) = getBoolean(key)
    override fun toString() = json.toString()
}

class AdJson(json: JSONObject = JSONObject()) : JsonObjectWrapper(json)

/** One message: its type, the module it is for, and its body. */
class ConfigHolder(@JvmField val requestId: Int, body: JsonObjectWrapper, @JvmField val type: String) {
    @JvmField val params = AdJson(body.json)

    constructor(message: JsonObjectWrapper) : this(message.getInt("m_target"), message, message.getString("m_type"))

    fun reply(body: AdJson) = ConfigHolder(requestId, body, "reply")
    fun createReply(body: AdJson) = reply(body)
    fun withBody(body: AdJson) = reply(body)

    fun send() {
        params.json.put("m_type", type).put("m_target", requestId)
        val handler = com.bumptech.glide.e_2.handlers[type]
        if (handler != null) handler.dispatch(this)
        else com.bumptech.glide.e_2.m().controller?.queue(this)
    }
}

fun interface MessageHandler {
    fun dispatch(message: ConfigHolder)
}

fun interface ResultCallback {
    fun onResult(result: Any?)
}

open class AdSettings {
    @JvmField val eventLogging = EventLogging()
    class EventLogging { @JvmField var enabled = true }
    companion object { @JvmField var apiKey = "" }
}

object AdConfig {
    @JvmField var useTestKey = false
}

/** The SDK's state: its logger, its controller and its open sessions. */
class SdkController : AdSettings() {
    var controller: AdController? = null
    val log = StringBuilder()
    fun getLogger() = this
    fun log(text: String, level: Int, code: Int, severe: Boolean) { log.append(text).append('\n') }
    fun a() = sessions
    fun l() = this
    private val sessions = AdSessionManager()
    val adRegistry = androidx.appcompat.widget.h4_2()
    val stats = ads.AdStats()
    fun getScreenManager() = this
    class DeviceInfo { @JvmField val params = AdJson() }
    private val deviceInfo = DeviceInfo()
    fun getDeviceInfo() = deviceInfo
    class Storage(@JvmField val directory: Any) { fun sync() { java.io.File(directory as String).mkdirs() } }
    fun getStorage() = Storage(java.io.File(com.bumptech.glide.e_2.a!!.filesDir, "adc3").path + "/")
    fun flush() {}
    @JvmField var rewardSource: Any = rewards.RewardManager()
    fun disableSdk() { controller = null }
    class Heartbeat { @JvmField var enabled = false }
    @JvmField val heartbeat = Heartbeat()
    @JvmField var heartbeatInterval = 0L
    @JvmField var paused = false
    fun restart() {}
    @JvmField val listeners = HashMap<String, EventListener>()
    @JvmField val adWebViews = HashMap<Int, AdWebView>()
    private val moduleRegistry = ModuleRegistry()
    fun getModuleRegistry() = moduleRegistry
    @JvmField val fileStore = storage.FileStore().also { it.register() }
}

class AdSessionManager {
    val ended = mutableListOf<String>()
    fun endSession(id: String) { ended.add(id) }
    companion object { @JvmStatic fun clearSession(id: String) {} }
}

object DisplayInfo {
    @JvmStatic fun getDensity() = android.content.res.Resources.getSystem().displayMetrics.density
}

object AdUtils {
    @JvmStatic fun newMessageKey() = java.util.UUID.randomUUID().toString()
    @JvmStatic fun currentOrientation() = android.content.res.Resources.getSystem().configuration.orientation
    @JvmStatic fun orientationCode(orientation: Int) = if (orientation == 2) 1 else 0
    @JvmStatic fun getViewX(view: android.view.View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]
    @JvmStatic fun getViewY(view: android.view.View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
    @JvmStatic fun launchIntent(intent: android.content.Intent, newTask: Boolean) =
        com.bumptech.glide.e_2.a!!.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}

class AdContainer(@JvmField val containerId: Int) : ads.ParentContainer(containerId) {
    @JvmField var closeButton: CloseButton? = null
    @JvmField var density = 1f
    @JvmField var frame: ContainerFrame? = null
}

open class AdWebView(context: Context) : WebView(context) {
    var mraidSource = ""
    var adSessionId = ""
    fun getCurrentWidth() = width
    fun getCurrentHeight() = height
    fun injectJavascript(js: String) = evaluateJavascript(js, null)
    fun setVisible(config: ConfigHolder) { visibility = if (config.params.getBoolean("visible")) VISIBLE else INVISIBLE }
    var webViewModuleId = 0
    /** A module web view placed in a container under its id. */
    fun attach(config: ConfigHolder, id: Int, container: VideoContainer) { webViewModuleId = config.params.getInt("module_id") }
    fun start() = loadUrl(config?.params?.getString("url").orEmpty())
    private var config: ConfigHolder? = null
    fun setBounds(config: ConfigHolder) { layout(config.params.getInt("x"), config.params.getInt("y"), config.params.getInt("x") + config.params.getInt("width"), config.params.getInt("y") + config.params.getInt("height")) }
    companion object {
        @JvmStatic fun create(context: Context, config: ConfigHolder, id: Int, container: VideoContainer) =
            AdWebView(context).apply { this.config = config; attach(config, id, container); start() }
        @JvmStatic fun setTransparent(view: AdWebView, transparent: Boolean) { if (transparent) view.setBackgroundColor(0) }
    }
}

open class BannerView(context: Context) : AdWebView(context) {
    var moduleInitialized = false
    val info = AdJson()
}

/** The controller web view: messages to it queue in pendingMessages until its page pulls them. */
open class AdController(context: Context, @JvmField val controllerId: String) : BannerView(context) {
    @JvmField var viewId = controllerId
    @JvmField var reverseMessagingEnabled = false
    @JvmField val messageLock = Any()
    @JvmField var pendingMessages = AdapterHolder(19)
    @JvmField var pageLoaded = false
    @JvmField var messageKey = ""
    @JvmField var initSent = false
    var enableMessages = true
    var adcModuleId = 0
    var moduleId = 0
    var adId = ""
    var parentContainer: AdContainer? = null
    var overrideUrl: String? = null
    fun executeJs(js: String) = injectJavascript(js)
    fun evaluate(js: String) = injectJavascript(js)
    fun queue(message: ConfigHolder) = synchronized(messageLock) { pendingMessages.addObject(message.params) }

    companion object {
        /** Hands each message of the page's JSON array to the native handler for its type. */
        @JvmStatic fun handleMessages(bridge: AdController, data: String) {
            val messages = JSONArray(data)
            for (i in 0 until messages.length()) ConfigHolder(AdJson(messages.getJSONObject(i))).send()
        }
        @JvmStatic fun getOverrideUrl(bridge: AdController) = bridge.overrideUrl
    }
}

open class DispatchAdController(context: Context, id: String) : AdController(context, id)
open class DeferredAdController(context: Context, id: String) : AdController(context, id)

open class BaseWebViewClient(host: AdWebView, mode: Int) : WebViewClient()

class SaveTracker(@JvmField var pendingCount: Int, private val done: () -> Unit) {
    fun onAllDone() = done()
}

class NamedTable(@JvmField val name: String, @JvmField val table: TableData)
class ColumnInfo(@JvmField val name: String, @JvmField val type: Int)
class TableData(@JvmField val rows: List<android.content.ContentValues>, @JvmField val columns: List<ColumnInfo>) {
    fun columnName(i: Int) = columns[i].name
}

/** A module web view: the reply to the message that created it goes out once its page is loaded. */
open class AdModule(context: Context, id: String, var message: ConfigHolder?) : AdController(context, id)

open class AdSession(context: Context, id: String) : AdModule(context, id, null) {
    companion object { @JvmField var ignoreHashMismatch = false }
}
