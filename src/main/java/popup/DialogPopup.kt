package popup

/** Asks to open the network settings when there is no connection. */
object DialogPopup
