// Compose foundation's merged lambdas under a shrunk name; kind 26 is Image's semantics block:
// the content description a, and the Image role.
package u

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class j1_2(@JvmField val a: String, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = a
        receiver.role = Role.Image
    }
}
