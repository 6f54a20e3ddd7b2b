// Compose ui's semantics modifier under a shrunk name: a is Modifier.semantics(false, properties).
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object l_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, properties: Function1<*, *>?): Modifier =
        modifier.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
}
