/*
 * Lists the editor's tools with a string id and a title resource, and the callback for a tapped
 * tool.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import androidx.annotation.StringRes
import ixvelio.app.remove.R

enum class EditorTool(val id: String, @StringRes val titleRes: Int) {
    FILTER("filter", R.string.editor_tool_filter),
    CROP("crop", R.string.editor_tool_crop),
    ADJUST("adjust", R.string.editor_tool_adjust),
    STICKERS("stickers", R.string.editor_tool_stickers),
    TEXT("text", R.string.editor_tool_text),
}

/** Told when a tool of the tool bar was tapped. */
interface EditorToolListener {
    fun onToolSelected(tool: EditorTool)
}

/**
 * Only another name for the same interface, so either name can be implemented or passed.
 */
typealias NavigationListener = EditorToolListener
