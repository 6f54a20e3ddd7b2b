// Firebase In-App Messaging Display's InAppMessageLayoutConfig.Builder (not served): each setter
// fills the config held in result.
package builders

import dialogs.DialogParams

/**
 * Unlike the Firebase builder, whose setters return the builder for chaining, these setters return
 * nothing and there is no build(), so callers read result.
 */
class ParamsBuilder {
    @JvmField val result = DialogParams()

    fun setHeight(value: Int) { result.height = value }
    fun setWidth(value: Int) { result.width = value }
    fun setHorizontalRatio(value: Float) { result.horizontalRatio = value }
    fun setVerticalRatio(value: Float) { result.verticalRatio = value }
    fun setGravity(value: Int) { result.gravity = value }
    fun setWindowFlags(value: Int) { result.windowFlags = value }
    fun setLayoutWidth(value: Int) { result.layoutWidth = value }
    fun setLayoutHeight(value: Int) { result.layoutHeight = value }
    fun setBackgroundEnabled(value: Boolean) { result.backgroundEnabled = value }
    fun setAnimated(value: Boolean) { result.animated = value }
    fun setAutoDismissed(value: Boolean) { result.autoDismissed = value }
}
