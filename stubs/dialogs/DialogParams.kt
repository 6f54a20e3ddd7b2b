// Firebase In-App Messaging Display's InAppMessageLayoutConfig (not served): how a message's
// window is sized and placed.
package dialogs

import builders.ParamsBuilder

class DialogParams {
    var height: Int? = null
    var width: Int? = null
    var horizontalRatio: Float? = null
    var verticalRatio: Float? = null
    var gravity: Int? = null
    var windowFlags: Int? = null
    var layoutWidth: Int? = null
    var layoutHeight: Int? = null
    var backgroundEnabled: Boolean? = null
    var animated: Boolean? = null
    var autoDismissed: Boolean? = null

    companion object {
        @JvmStatic
        fun builder() = ParamsBuilder()
    }
}
