package app.enhance

import ix.isAlwaysEnabled
import retrofit2.Response

class RequestZoomEnhance(
    private val viewModel: EnhanceImageViewModel,
    private val zoomFactor: Int?,
    private val zoomParams: ZoomParams,
) {
    suspend operator fun invoke(): Response<*> {
        return if (isAlwaysEnabled()) {
            // A null zoomFactor is sent as the text "null", because toString on a null Int returns
            // that.
            viewModel.enhancer.enhanceImagePro(
                zoomFactor = v3.s_2.l("zoom_factor", zoomFactor.toString()),
                imageFile = com.bumptech.glide.f_2.e0(viewModel.imageStore.inputImageFile(), "input_image"),
                zoom = zoomParams,
                gender = null
            )
        } else {
            // Same arguments as the pro call; only the endpoint differs.
            viewModel.enhancer.enhanceImage(
                zoomFactor = v3.s_2.l("zoom_factor", zoomFactor.toString()),
                imageFile = com.bumptech.glide.f_2.e0(viewModel.imageStore.inputImageFile(), "input_image"),
                zoom = zoomParams,
                gender = null
            )
        }
    }
}
