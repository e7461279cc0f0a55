// Stand-in for the listener object that Coil's inline ImageRequest.Builder.listener(onStart, onError, onSuccess)
// leaves in the app (R8 moved it to app.imageload): it hands the request's start and outcome to the three functions.
package app.imageload

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class TemplateLoadCallbacks(
    private val start: (ImageRequest) -> Unit,
    private val error: (ImageRequest, ErrorResult) -> Unit,
    private val success: (ImageRequest, SuccessResult) -> Unit,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = start(request)

    override fun onSuccess(request: ImageRequest, result: SuccessResult) = success(request, result)

    override fun onError(request: ImageRequest, result: ErrorResult) = error(request, result)
}
