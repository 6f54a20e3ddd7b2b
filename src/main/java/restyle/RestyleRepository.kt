/*
 * Forwards each restyle request to ApiService unchanged, suspending until the call returns.
 */
package restyle

import dq.ApiService
import okhttp3.MultipartBody

/** The restyle screen's server calls. */
class RestyleRepository(private val apiService: ApiService) {
    suspend fun getStyles() = apiService.getRestyleStyles()

    suspend fun getCredits() = apiService.getCredits()

    /**
     * image and imageId may be null, but styleId is always required.
     */
    suspend fun restyle(image: MultipartBody.Part?, imageId: MultipartBody.Part?, styleId: MultipartBody.Part) =
        apiService.restyle(image, imageId, styleId)
}
