/*
 * Builds the multipart restyle call. The input image file is uploaded only while the view model
 * has no image id; otherwise the stored id goes as an image_id text part. The style id is always
 * sent.
 */
package restyle

import media.MediaUtils
import multipart.FormParts

class RestyleImageRequest(private val viewModel: RestyleViewModel, private val styleId: String) {

    suspend fun request() =
        viewModel.repository.restyle(
            image = viewModel.imageId.isNullOrEmpty()
                .takeIf { it }
                ?.let {
                    MediaUtils.createImagePart(
                        viewModel.imageStore.storageDir(),
                        "input_image"
                    )
                },

            imageId = viewModel.imageId
                .takeIf { it.isNullOrEmpty().not() }
                ?.let { FormParts.textPart("image_id", viewModel.imageId.orEmpty()) },

            styleId = FormParts.textPart("style_id", styleId),
        )
}
