package billing

import app.auth2.ApiService
import common.AppStorage
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The AI art styles and results (AiArtViewModel): the styles the server lists, a style applied to a photo by the
 * server (kept in the work folder, one file per style), and the file the last result was saved to.
 */
class AiArtRepository(private val api: ApiService) {
    suspend fun styles(): CustomResult<List<AnimeEffect>> = api.getAnimeStyles()

    /** The photo at [path] with the style [styleId] applied, or the error the request ended with. */
    suspend fun generate(path: String, styleId: String): CustomResult<File> =
        styledPhoto(path, styleId, "anime") { image, style -> api.generateAnime(image, style) }

    /** Where the last result the user saved is kept (its copy in the work folder). */
    fun getSavedImageFile(): File = File(AppStorage.getWorkDirPath(), "anime_saved.jpg")
}

/**
 * The photo at [path] sent with [styleId] through [call] (an AI style endpoint); the image the server answers,
 * kept in the work folder as "<prefix>_<styleId>.jpg", or the error the request ended with.
 */
suspend fun styledPhoto(
    path: String,
    styleId: String,
    prefix: String,
    call: suspend (MultipartBody.Part, RequestBody) -> Response<ResponseBody>,
): CustomResult<File> = try {
    val photo = File(path)
    val response = call(MultipartBody.Part.createFormData("image", photo.name, photo.asRequestBody()), styleId.toRequestBody())
    val body = response.body()
    if (response.isSuccessful && body != null) {
        val file = File(AppStorage.getWorkDirPath(), "${prefix}_$styleId.jpg")
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        CustomResult.Success(file)
    } else {
        CustomResult.Error(response.code(), IOException("HTTP ${response.code()}"), response.code())
    }
} catch (e: IOException) {
    CustomResult.Error(1600, e)
}
