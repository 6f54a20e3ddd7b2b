package app.remove.bindings

import analytics.ToastEvent

enum class ToastStyle { WARNING }

/** What a toast shows and the events it logs. */
class ToastBuilder {
    var style: ToastStyle? = null
    var message: String? = null
    var iconId: Int = 0
    var onLaunchToastEvent: ToastEvent? = null
    var onAutoDismissToastEvent: ToastEvent? = null
    var onTapCloseToastEvent: ToastEvent? = null
}
