/*
 * A click listener tied to one editor fragment; every click calls retry on that fragment's main
 * view model.
 */
package xc

import android.view.View
import iq.CloudState
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The retry button of a failed server job: sends the image again. */
class SwitchClickListener(private val kind: Int, private val fragment: RemoveBackgroundMainEditorFragment, private val state: CloudState) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mainViewModel.retry()
    }
}
