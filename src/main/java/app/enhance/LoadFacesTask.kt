package app.enhance

import app.process.ProcessState
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.IOException

/**
 * Coroutine body the enhance view model starts with (and ProcessState.Retry repeats): shows the picked
 * photo (the repository's input image) as the before image, warms the image cache with it and sends it
 * to be enhanced at 2x; once enhanced, asks the server for the faces in it. Faces found become the face
 * options and the screen is asked to show them (ProcessState.SelectFace).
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
        if (viewModel.enhancedPath.isNullOrEmpty()) return
        val file = viewModel.imageStore.inputImageFile()
        val faces = try {
            viewModel.enhancer.detectFaces(
                MultipartBody.Part.createFormData("zoom_factor", viewModel.scale.toString()),
                MultipartBody.Part.createFormData("input_image", file.name, file.asRequestBody())
            ).body().orEmpty()
        } catch (e: IOException) {
            emptyList()
        }
        if (faces.isEmpty()) return
        viewModel.faces = faces
        viewModel.faceOptionsState.emit(FaceOptions(3, faces))
        viewModel.eventChannel.send(ProcessState.SelectFace)
    }
}
