// Stand-in for the listener object that Coil's inline ImageRequest.Builder.listener(onStart, onError, onSuccess)
// leaves in the app (R8 moved it to app.imageload): it hands the request's start and outcome to the three functions.
package app.imageload

import android.graphics.drawable.ColorDrawable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.IOException

class TemplateLoadCallbacks(
    private val start: (ImageRequest) -> Unit,
    private val error: (ImageRequest, ErrorResult) -> Unit,
    private val success: (ImageRequest, SuccessResult) -> Unit,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = start(request)

    override fun onSuccess(request: ImageRequest) =
        success(request, SuccessResult(request.target?.drawable ?: ColorDrawable(0), request))

    override fun onError(request: ImageRequest) =
        error(request, ErrorResult(request.target?.drawable, request, IOException("can't load ${request.data}")))
}
