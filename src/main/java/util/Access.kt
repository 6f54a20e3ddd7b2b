package util

/** Erasing goes through the server, so only a device the server has registered has access. */
fun hasAccess(registered: Boolean): Boolean = registered
