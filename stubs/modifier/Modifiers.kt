// Compose ui's Modifier and its companion (the empty modifier) under the tree's names.
package modifier

import androidx.compose.ui.Modifier

typealias ModifierChain = Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
}
