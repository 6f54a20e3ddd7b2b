/*
 * Builds a scan request from either an existing session or the stored original preview image, and
 * sends it through the data source. A success is mapped into a ScanObjectResponse, and an error is
 * returned unchanged.
 */
package app.remove.subscription

import app.remove.scan.ScanObjectResponse
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

class ScanObjectRequest(
    private val sessionId: String?,
    private val dataSource: EraseRepository
) {
    suspend fun execute(): CustomResult<ScanObjectResponse> {
        val request = ScanObjectModel()
        // An empty session id counts as absent, so the image is sent instead. The two fields are
        // never both set.
        if (sessionId.isNullOrEmpty()) {
            request.originalPreviewImage = dataSource.imageStore.originalPreviewImage()
        } else {
            request.sessionId = sessionId
        }
        return when (val result = com.bumptech.glide.c_2.l0 { dataSource.scanObject(request) }) {
            is CustomResult.Success -> {
                val response = result.data

                // Object types and names are always empty here, and a null havingWire becomes
                // false.
                CustomResult.Success(
                    ScanObjectResponse(
                        sessionId = response.sessionId,
                        objectType = emptyList(),
                        objectName = emptyList(),
                        mask = response.mask,
                        havingWire = response.havingWire == true
                    )
                )
            }

            is CustomResult.Error -> result
        }
    }
}
