package app.enhance

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body the enhance view model starts with (and ProcessState.Retry repeats): shows the picked
 * photo (the repository's input image) as the before image, warms the image cache with it and sends it
 * to be enhanced at 2x.
 */
internal class LoadFacesTask(
    private val viewModel: EnhanceImageViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val path = viewModel.imageStore.inputImageFile().path
        viewModel.originalPath = path
        viewModel.beforeImageState.emit(path)
        SubmitEnhanceRequest(viewModel, path)()
        EnhanceTask(viewModel, 2, false)(scope)
    }
}
