/*
 * Sends the zoom factor and the image store's input file as multipart form parts. The pro endpoint
 * is used when isAlwaysEnabled returns true and the standard one otherwise. Both get the same zoom
 * parameters and no gender.
 */
package app.enhance

import ix.isAlwaysEnabled
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class RequestZoomEnhance(
    private val viewModel: EnhanceImageViewModel,
    private val zoomFactor: Int?,
    private val zoomParams: ZoomParams,
) {
    suspend operator fun invoke(): Response<*> {
        return if (isAlwaysEnabled()) {
            // A null zoomFactor is sent as the text "null", because Kotlin's nullable toString
            // returns that string.
            viewModel.enhancer.enhanceImagePro(
                zoomFactor = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString()),
                imageFile = viewModel.imageStore.inputImageFile().let { MultipartBody.Part.createFormData("input_image", it.name, it.asRequestBody()) },
                zoom = zoomParams,
                gender = null
            )
        } else {
            viewModel.enhancer.enhanceImage(
                zoomFactor = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString()),
                imageFile = viewModel.imageStore.inputImageFile().let { MultipartBody.Part.createFormData("input_image", it.name, it.asRequestBody()) },
                zoom = zoomParams,
                gender = null
            )
        }
    }
}
