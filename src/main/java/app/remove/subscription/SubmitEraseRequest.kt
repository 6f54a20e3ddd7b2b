/*
 * Sends an erase request by passing each field of the EraseObjectModel, by name, to
 * eraseApi.eraseObject and returns that call's result.
 */
package app.remove.subscription

import ixvelio.app.remove.network.model.EraseObjectModel

suspend fun EraseRepository.submitEraseRequest(params: EraseObjectModel) =
    eraseApi.eraseObject(
        invokeSd = params.invokeSd,
        sessionId = params.sessionId,
        originalImage = params.originalImage,
        maskBase = params.maskBase,
        maskBrush = params.maskBrush,
        maskObjects = params.maskObjects,
        originalSessionId = params.originalSessionId,
        maskWire = params.maskWire,
        maskText = params.maskText
    )
