// androidx.webkit's boundary interfaces (the webkit AAR is not served here).
package org.chromium.support_lib_boundary
import java.lang.reflect.InvocationHandler
interface WebViewProviderBoundaryInterface
interface WebkitToCompatConverterBoundaryInterface
interface WebViewProviderFactoryBoundaryInterface {
    fun createWebView(webview: android.webkit.WebView): InvocationHandler
    fun getWebkitToCompatConverter(): InvocationHandler
    fun getSupportedFeatures(): Array<String>
}
