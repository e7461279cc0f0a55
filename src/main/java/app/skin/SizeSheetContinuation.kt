package app.skin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import shared.ErrorSource
import skin.SkinIdle
import skin.SkinNoFace
import skin.SkinParams
import skin.SkinReady

/**
 * The coroutine AiSkinViewModel starts with: the photo being edited goes to the server, which answers the
 * skin of its faces as a mask. The view model's skin state (loadingState) goes from processing
 * (LoadingState) to ready (the default filter settings and the mask), to no face (the server found none),
 * or to idle when the request failed (its error sent as the other services' are).
 * [completion] is the decompiled call form's, always null.
 */
class SizeSheetContinuation(
    private val viewModel: AiSkinViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.loadingState as MutableStateFlow<Any?>
        state.value = LoadingState
        // No photo to read (none picked, or it can't be decoded): nothing to show.
        val bytes = withContext(Dispatchers.IO) {
            runCatching {
                ByteArrayOutputStream().also { viewModel.bitmapHandler.getBitmap1080p().compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
            }.getOrNull()
        }
        if (bytes == null) {
            state.value = SkinIdle
            return
        }
        val part = MultipartBody.Part.createFormData("image", "image.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        val response = try {
            viewModel.serverApi().detectSkin(part)
        } catch (e: IOException) {
            state.value = SkinIdle
            viewModel.sendError(1600, ErrorSource)
            return
        }
        if (!response.isSuccessful) {
            state.value = SkinIdle
            viewModel.sendError(response.code(), ErrorSource)
            return
        }
        val maskBytes = withContext(Dispatchers.IO) { response.body()?.bytes() }
        val mask = maskBytes?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        state.value = if (response.code() == 204 || mask == null) SkinNoFace else SkinReady(SkinParams.DEFAULT, mask)
    }
}
