/*
 * Runs a Coil request for the image path with hardware bitmaps off and disk caching on, discarding
 * the result.
 */
package app.enhance

import coil.request.CachePolicy
import coil.request.ImageRequest

class SubmitEnhanceRequest(
    private val viewModel: EnhanceImageViewModel,
    private val imagePath: String,
) {
    suspend operator fun invoke() {
        val request = ImageRequest.Builder(viewModel.appContext).data(imagePath).allowHardware(false).diskCachePolicy(CachePolicy.ENABLED).build()
        viewModel.imageLoader.execute(request)
    }
}
