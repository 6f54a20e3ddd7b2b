// Compose ui's Modifier.semantics under the tree's name.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    @JvmStatic fun semantics(modifier: Modifier, block: (SemanticsPropertyReceiver) -> Unit): Modifier = modifier.semantics(properties = block)
}
