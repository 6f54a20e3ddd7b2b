/*
 * Starts the removal in the main view model and shows the erase and restore editor in a container
 * built in code. openEditBackground later replaces the editor with the background editor on the
 * back stack.
 */
package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import app.premium2.ToolLauncherViewModel
import ar.RemoveBackgroundMainViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Background removal of the image in EXTRA_STREAM (or the data): the cut-out in the erase/restore editor, then the background editor. */
class RemoveBackgroundActivity : ToolLauncherViewModel() {
    val mainViewModel: RemoveBackgroundMainViewModel by viewModel()

    override fun getViewModel() = mainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // On recreation the fragment manager restores the fragments and the view model survives,
        // so neither the processing nor the editor is started a second time.
        if (savedInstanceState != null) return
        // With no image in EXTRA_STREAM or in the data, the screen closes at once.
        val uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java) ?: intent.data ?: return finish()
        mainViewModel.processImage(uri)
        supportFragmentManager.beginTransaction().add(R.id.container, RemoveBackgroundMainEditorFragment()).commit()
    }

    /** Opens the background editor over the cut-out saved at path. */
    fun openEditBackground(path: String) {
        // The background editor is added with addToBackStack, so Back returns to the erase and
        // restore editor.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EditBackgroundFragment.newInstance(path))
            .addToBackStack(null)
            .commit()
    }
}
