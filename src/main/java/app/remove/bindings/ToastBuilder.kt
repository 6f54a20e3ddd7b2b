/*
 * Holder of a toast's style, message and icon, and of the analytics events for its launch, auto
 * dismiss and tap close.
 */
package app.remove.bindings

import analytics.ToastEvent

enum class ToastStyle { WARNING }

/** The toast that shows a [ToastBuilder] (the anime and enhance screens' name for it). */
typealias CustomToast = widget.ToastMessage

/** What a toast shows and the events it logs. */
class ToastBuilder {
    var style: ToastStyle? = null
    var message: String? = null
    var iconId: Int = 0
    var onLaunchToastEvent: ToastEvent? = null
    var onAutoDismissToastEvent: ToastEvent? = null
    var onTapCloseToastEvent: ToastEvent? = null

    // The names the reward-result handlers (ActionHandlerLambda) give the same fields.
    var iconRes by ::iconId
    /**
     * Each alias delegates to the property it names, so writing under either name sets the same
     * field.
     */
    var launchEvent by ::onLaunchToastEvent
    var autoDismissEvent by ::onAutoDismissToastEvent
    var tapCloseEvent by ::onTapCloseToastEvent
}
