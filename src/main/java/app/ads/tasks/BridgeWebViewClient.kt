/*
 * Changes a WebView client's behaviour according to a kind code fixed at construction, and falls
 * back to BaseWebViewClient for any hook a kind doesn't handle. Kind 0 serves the host's MRAID
 * script wherever mraid.js is requested. Kind 1 clears the host AdController's pageLoaded flag
 * when a page starts and passes page completion and URL navigation to a BridgeTask.
 */
package app.ads.tasks

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import bridge.BridgeTask
import java.io.ByteArrayInputStream

/**
 * The base class always gets 0 as its second argument, whatever kind is passed here.
 */
open class BridgeWebViewClient(
    private val host: AdWebView,
    private val kind: Int
) : BaseWebViewClient(host, 0) {

    // Kind 0 answers any request for mraid.js with the host's own script.
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return when (kind) {
            0 -> {
                if (request?.url?.toString()?.contains("mraid.js") == true) {
                    WebResourceResponse(
                        "text/javascript",
                        Charsets.UTF_8.name(),
                        ByteArrayInputStream(host.mraidSource.toByteArray(Charsets.UTF_8))
                    )
                } else {
                    // Returning null lets the WebView fetch every other URL itself.
                    null
                }
            }
            else -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        return when (kind) {
            0 -> {
                // Kind 0 skips the base String overload, so only the request-based overload serves
                // the script.
                null
            }
            else -> super.shouldInterceptRequest(view, url)
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: android.graphics.Bitmap?
    ) {
        when (kind) {
            // Kind 1 skips the base onPageStarted, and host must be an AdController or the cast
            // throws ClassCastException.
            1 -> (host as AdController).pageLoaded = false
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                super.onPageFinished(view, url)
                BridgeTask(host as AdController, 18).run()
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind) {
            // A true result stops the WebView from loading the URL itself, so handleUrl decides
            // that.
            1 -> BridgeTask(host as AdController, 18).handleUrl(url)
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }
}
