/*
 * Defers one of four AdWebView actions, chosen by kind and configured from the ConfigHolder, until
 * it is invoked.
 */
package app.ads.tasks

import kotlin.jvm.internal.Lambda

class ViewActionLambda(
    private val view: AdWebView,
    private val config: ConfigHolder,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Every kind other than 0, 1 and 2 applies the transparent flag.
        when (kind) {
            0 -> view.injectJavascript(config.params.string("custom_js"))
            1 -> view.setVisible(config)
            2 -> view.setBounds(config)
            else -> AdWebView.setTransparent(view, config.params.flag("transparent"))
        }
    }
}
