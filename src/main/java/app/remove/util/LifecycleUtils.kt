package app.remove.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import kotlinx.coroutines.CoroutineScope
import tools.isEditTool

/** Runs [block] once [owner] is resumed, on its lifecycle scope. */
@Suppress("DEPRECATION")
fun launchWhenResumed(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    owner.lifecycleScope.launchWhenResumed(block)

/** The main tools change the whole image (filter, crop, adjust); the others add layers. */
fun isMainTool(tool: EditorTool): Boolean = tool.isEditTool()
