/*
 * Retry action that asks the background-removal editor's main view model to retry when invoked.
 */
package app.remove.ui

import androidx.fragment.app.Fragment
import iq.CloudState
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The error dialog's retry for a failed server job: sends the image again. */
class ActionHandlerLambda(private val kind: Int, private val fragment: Fragment, private val state: CloudState) : () -> Unit {
    /**
     * The fragment must be that editor, or the cast throws.
     */
    override fun invoke() {
        (fragment as RemoveBackgroundMainEditorFragment).mainViewModel.retry()
    }
}
