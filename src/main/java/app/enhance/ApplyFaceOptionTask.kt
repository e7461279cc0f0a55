package app.enhance

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of EnhanceImageViewModel.selectFace for every face ([values]: face id to option index):
 * each face's crop for its option is put onto the enhanced image; the image with them all is the result.
 */
internal class ApplyFaceOptionTask(
    private val viewModel: EnhanceImageViewModel,
    private val values: Map<Int, Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.emit(true)
        var path = viewModel.enhancedPath.orEmpty()
        for (face in viewModel.faces) {
            val option = values[face.faceId] ?: continue
            val crop = face.faces?.getOrNull(option)?.let { viewModel.loadBitmap(it) } ?: continue
            path = viewModel.imageStore.buildResult(path, crop, face.box.orEmpty(), viewModel.scale, crop.width, crop.height)
        }
        viewModel.resultState.emit(path)
        viewModel.loadingState.emit(false)
    }
}

/** Coroutine body of setUiState(FacesFound): every face gets the option chosen last. */
internal class AllFacesTask(
    private val viewModel: EnhanceImageViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApplyFaceOptionTask(viewModel, viewModel.faces.mapNotNull { it.faceId }.associateWith { viewModel.faceIndex })(scope)
    }
}
