// Compose ui's DialogProperties under its shrunk name, built from its defaulted-argument mask
// (bit 0 dismissOnBackPress, 1 dismissOnClickOutside, 3 usePlatformDefaultWidth; a set bit keeps
// the default, true).
package n2

import androidx.compose.ui.window.DialogProperties

fun j_2(mask: Int) = DialogProperties(mask and 1 != 0, mask and 2 != 0, usePlatformDefaultWidth = mask and 8 != 0)

/** DialogProperties with every default. */
fun j_2() = DialogProperties()
