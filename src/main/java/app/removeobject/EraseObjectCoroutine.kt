/*
 * Runs one erase request for the remove-object screen as an extension of the view model. It checks
 * account access first. It then gathers inputs from the history, the selected bitmap, the current
 * data state and the stored mask lines, and sends them through the erase repository on the IO
 * dispatcher. The result is handled on the caller's context. A success may adopt the server's
 * session id, replace the selected bitmap and update the erased data before checking mask
 * exposure. An error shows the erase error dialog with the returned code.
 */
package app.removeobject

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import util.hasAccess

internal suspend fun RemoveObjectViewModel.eraseObject(sourceBitmap: Bitmap, selectedObjects: List<String>, hasPrompt: Boolean, hasStyle: Boolean) {
    // Without access, nothing is read or sent: the dialog gets code 1600 and the function returns.
    if (!hasAccess(currentAccount)) {
        showErrorDialog(1600, EraseErrorType.ERASE)
        return
    }
    // This path always sends an empty inverted-selection list.
    val invertCurrentSelectionList = emptyList<String>()
    // With an empty history, the input falls back to the original image URI; otherwise the last
    // entry's input URI is used.
    val inputUriString = history.entries.lastOrNull()?.inputUri ?: originalImageUri()
    val currentSelectedBitmap = selectedBitmap.value
    // The last entry's result is only sent when it is not the original image
    val resultUploadUriString = history.entries.lastOrNull()?.takeIf { !it.isOriginal }?.resultUri
    // A null mask detail list is sent as an empty list.
    val maskDetail = currentData.value.maskDetails ?: emptyList()

    val stylePrompt = currentData.value.run {
        val prompt = this.prompt
        // A prompt is sent only when the caller asked for one and isFocused is false. An empty
        // prompt becomes null, so hasPrompt=true with a prompt of "" sends no prompt.
        if (hasPrompt && !isFocused) {
            prompt?.ifEmpty { null }
        } else {
            null
        }
    }
    val styleName = currentData.value.run {
        val style = currentData.value.style
        // The style follows the same rule as the prompt, gated on hasStyle and isShowing being
        // false.
        if (hasStyle && !isShowing) {
            style?.ifEmpty { null }
        } else {
            null
        }
    }

    val isQuickRemove = currentData.value.run {
        isSmartRemove && isQuickRemoveEnabled
    }

    val sessionId = sessionId ?: ""

    val maskBitmapList = lineInfo
    // Only the repository call runs on the IO dispatcher; the handling below resumes where the
    // caller was.
    val result = withContext(Dispatchers.IO) {
        eraseRepository.eraseRequest(
            inputUriString = inputUriString,
            currentSelectedBitmap = currentSelectedBitmap,
            resultUploadUriString = resultUploadUriString,
            sourceBitmap = sourceBitmap,
            stylePrompt = stylePrompt,
            styleName = styleName,
            isQuickRemove = isQuickRemove,
            sessionId = sessionId,
            maskDetail = maskDetail,
            invertCurrentSelectionList = invertCurrentSelectionList,
            selectedObjects = selectedObjects,
            maskBitmapList = maskBitmapList
        )
    }
    when (result) {
        is CustomResult.Success -> {
            val response = result.data.response
            val resultSessionId = response.sessionId

            // The server's session id is adopted only while none is stored, so an existing id is
            // never overwritten.
            if (resultSessionId != null && this@eraseObject.sessionId == null) {
                this@eraseObject.sessionId = resultSessionId
            }
            val inputBitmap = result.data.inputBitmap
            if (inputBitmap != null) {
                _selectedBitmap.emit(inputBitmap)
            }

            updateAdvancedErasedData(
                response,
                result.data.resultMasks,
                hasPrompt,
                hasStyle
            )

            // Runs after updateAdvancedErasedData, so the check sees the newly applied response
            // and masks.
            checkMaskFullExposure()
        }
        is CustomResult.Error -> {
            showErrorDialog(result.errorCode, EraseErrorType.ERASE)
        }
        else -> {

        }
    }
}
