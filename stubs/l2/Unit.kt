// Compose ui-unit's Constraints (a = the constraints themselves, as measure takes them) and IntSize
// from its packed form (width high, height low) under shrunk names.
package l2

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

val Constraints.a: Constraints get() = this

