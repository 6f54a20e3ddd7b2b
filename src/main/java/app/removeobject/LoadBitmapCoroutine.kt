/*
 * Loads a bitmap for the prompt on the IO dispatcher and makes it the selected bitmap.
 */
package app.removeobject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun RemoveObjectViewModel.loadBitmap(prompt: String) {
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmapFromPrompt(prompt)
    }
    _selectedBitmap.update { bitmap }
}
