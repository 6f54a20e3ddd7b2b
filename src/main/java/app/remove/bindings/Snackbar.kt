package app.remove.bindings

/** ScreenLambda's name for a shown toast message (case 0 closes it by a tap). */
typealias Snackbar = widget.ToastMessage
