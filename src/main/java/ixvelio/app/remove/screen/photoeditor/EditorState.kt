package ixvelio.app.remove.screen.photoeditor

import android.net.Uri
import editor.ToolResult
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/** One entry of the editor's history: the tool that made it and the image it left. */
data class EditorState(val tool: EditorTool?, val uri: Uri?, val result: ToolResult? = null)
