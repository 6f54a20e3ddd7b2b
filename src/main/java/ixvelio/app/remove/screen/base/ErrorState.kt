package ixvelio.app.remove.screen.base

/** An error a screen's view model reports. */
interface ErrorState

/** An error to show in a dialog: its code and, if any, its message. */
class ResultWrapper(val errorType: Int, val message: String?) : ErrorState
