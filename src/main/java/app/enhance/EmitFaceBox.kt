/*
 * Raises the loading state, finds the selected face by id and loads its cropped image at the view
 * model's face index. If that bitmap loads, it emits a built result, then clears loading.
 */
package app.enhance

class EmitFaceBox(
    private val viewModel: EnhanceImageViewModel,
    private val selection: FaceSelection,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.emit(true)

        // first throws when no face matches, and the index throws when out of range; either way
        // loading is never reset to false.
        val matchedFace = viewModel.faces.first { it.faceId == selection.faceId }
        val croppedFaceUrl = (matchedFace.faces ?: emptyList())[viewModel.faceIndex]
        val croppedBitmap = viewModel.loadBitmap(croppedFaceUrl)

        if (croppedBitmap != null) {
            val result = viewModel.imageStore.buildResult(
                originalPath = viewModel.originalPath.orEmpty(),
                bitmap = croppedBitmap,
                boxes = (matchedFace.box ?: emptyList()).toList(),
                scale = viewModel.scale,
                originalWidth = croppedBitmap.width,
                originalHeight = croppedBitmap.height
            )
            viewModel.resultState.emit(result)
        }

        viewModel.loadingState.emit(false)
    }
}
