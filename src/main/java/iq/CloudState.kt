/*
 * States a server job moves through for the editor screens; Idle, Loading and Success are
 * singletons, so both == and is checks work.
 */
package iq

/** The editor screens' name for a dialog's answer. */
typealias DialogResult = event.DialogResult

/** Where a server job stands; Failed holds its error code and what retrying should do. */
sealed class CloudState {
    object Idle : CloudState()
    object Loading : CloudState()
    object Success : CloudState()
    class Failed(val error: Int, val result: DialogResult?) : CloudState()
}
