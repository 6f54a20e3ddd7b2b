/*
 * A Java-callable check that is true only for the stickers and text tools.
 */
package tools

import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

object ToolUtils {
    /** The layer tools: their layers go on an area of the image's shape. */
    @JvmStatic
    fun fitsImageRatio(tool: EditorTool): Boolean = tool.isGraphicTool()
}
