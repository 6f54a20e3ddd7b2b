// An app flow collector that the shrinker merged under this Compose package name (not Compose
// code): kind 4 passes the background editor's save progress to its loading dialog.
package androidx.compose.ui.platform

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import kotlinx.coroutines.flow.FlowCollector

class h3_2(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as EditBackgroundFragment).showProcessing(value != null)
    }
}
