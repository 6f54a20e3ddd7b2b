// Compose ui's Modifier companion (the empty modifier) under the tree's name.
package modifier

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
}
