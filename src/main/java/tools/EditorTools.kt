package tools

import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/** Tools that change the whole image through a menu and close on back. */
fun EditorTool?.isEditTool(): Boolean = this == EditorTool.FILTER || this == EditorTool.CROP || this == EditorTool.ADJUST

/** Tools that put layers on the image. */
fun EditorTool?.isGraphicTool(): Boolean = this == EditorTool.STICKERS || this == EditorTool.TEXT

/** Tools the tool bar does not highlight; every editor tool is highlighted. */
fun EditorTool.isNotSelectable(): Boolean = !isEditTool() && !isGraphicTool()
