/*
 * Carries editor events through a shared flow and defines the reset event object.
 */
package yq

import androidx.lifecycle.ViewModel
import iq.DialogResult
import kotlinx.coroutines.flow.MutableSharedFlow

/** A request from another editor screen to reset. */
object EditorEvent : DialogResult()

/** Events between the editor screens of one activity. */
class EditorViewModel : ViewModel() {
    val events = MutableSharedFlow<DialogResult>()

    /**
     * Clears the flow's replay cache and emits nothing.
     */
    fun reset() = events.resetReplayCache()
}
