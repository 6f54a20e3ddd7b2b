/*
 * A coroutine body, written as a class, that fills the sticker tool's menu with the built-in
 * sticker tabs each time it runs. It touches the activity's views, so it has to run on the main
 * thread.
 */
package editor

import data.defaultStickerData
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched when the stickers tool opens: gives its menu the sticker tabs. */
class OpenToolJob(val activity: EditorActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.toolMenuView().menuSticker.setTabs(defaultStickerData)
}
