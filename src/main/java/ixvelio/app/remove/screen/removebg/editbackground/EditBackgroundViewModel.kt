package ixvelio.app.remove.screen.removebg.editbackground

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.PremiumScreenMode
import app.home.PremiumViewModel
import app.ui.state2.ErrorType
import app.ui.state2.ProgressLoadingState
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.screen.removebg.customview.openPhoto
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.R
import ix.getIntPref
import ix.putIntPref
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the edit-background step shows: the cut-out, the background tabs and the one chosen. */
data class EditBackgroundUiState(
    val cutOut: Bitmap? = null,
    val backgroundTypes: List<BackgroundType> = emptyList(),
    val selectedTypeIndex: Int = 0,
    val selectedBackground: Pair<BackgroundType, String>? = null,
    /** The slider's value: how opaque the background is, 0 to 1. */
    val effect: Float = 1f,
    val isPreviewing: Boolean = false,
    val showMagicCutBanner: Boolean = true,
    val isSaved: Boolean = false,
    val savedUri: Uri? = null,
    /** The block view's message while a save runs; null when nothing runs. */
    val message: ProgressLoadingState? = null,
)

/**
 * Remove background's edit-background step: puts the cut-out on a colour or a photo, keeps each
 * change for undo and redo, and saves the merged image to the gallery.
 */
class EditBackgroundViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    private val context: Context,
    private val apiService: ApiService,
    val premiumScreenMode: PremiumScreenMode,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    val uiState = MutableStateFlow(EditBackgroundUiState())

    /** A change went on or came off the undo stack. */
    val transactionEffect = MutableSharedFlow<List<EditBackgroundUiState>>(extraBufferCapacity = 1)

    /** A save that failed. */
    val errorEffect = MutableSharedFlow<ErrorType>(extraBufferCapacity = 1)
    val errorState: SharedFlow<ErrorType> get() = errorEffect

    /** The states so far, the shown one last. */
    val undoables = ArrayList<EditBackgroundUiState>()
    val redoables = ArrayList<EditBackgroundUiState>()

    fun loadEditFile(path: String) {
        viewModelScope.launch {
            val cutOut = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
            val colors = BackgroundType.Color(COLORS)
            uiState.value = EditBackgroundUiState(
                cutOut = cutOut,
                backgroundTypes = listOf(colors, BackgroundType.Photo(emptyList(), showPickers = true)),
                selectedBackground = colors to COLORS.first(),
            )
            undoables.clear()
            undoables += uiState.value
            transactionEffect.tryEmit(undoables)
            loadPhotoBackgrounds()
        }
    }

    /** The server's stock backgrounds (getMagicCutBackgrounds), one category each, as [state]'s photo categories; the Photo tab lists the selected one's. */
    private suspend fun loadPhotoBackgrounds() {
        val result = withContext(Dispatchers.IO) { runCatching { apiService.getMagicCutBackgrounds() }.getOrNull() }
        if (result !is CustomResult.Success) return
        val groups = result.data.groupBy { it.category.orEmpty() }
            .map { (name, shapes) -> PhotoBackgroundGroup(name, shapes.map { PhotoBackground(it.url, it.thumbnailPath) }, null) }
        state.update { it.copy(photoBackgroundData = groups) }
        val photos = groups.getOrNull(state.value.categoryIndex)?.backgrounds ?: return
        val withPhotos = { s: EditBackgroundUiState -> s.copy(backgroundTypes = s.backgroundTypes.map { if (it is BackgroundType.Photo) it.copy(photos = photos) else it }) }
        undoables.replaceAll(withPhotos)
        redoables.replaceAll(withPhotos)
        uiState.update(withPhotos)
    }

    fun selectBackground(type: BackgroundType, id: String) {
        val state = uiState.value
        val index = state.backgroundTypes.indexOfFirst { it::class == type::class }.takeIf { it >= 0 } ?: state.selectedTypeIndex
        commit(state.copy(selectedTypeIndex = index, selectedBackground = type to id))
    }

    /** Shows the tab of [index] (its items), the background staying as chosen. */
    fun selectType(index: Int) {
        uiState.update { it.copy(selectedTypeIndex = index) }
    }

    /** Starts a change of kind [transform]: the state before it stays on the undo stack. */
    fun addObjectTransform(transform: ObjectTransform) {
        commit(uiState.value)
    }

    fun setEffectTransform(value: Float) {
        uiState.update { it.copy(effect = value) }
        if (undoables.isNotEmpty()) undoables[undoables.size - 1] = uiState.value
    }

    fun setPreviewing(previewing: Boolean) {
        uiState.update { it.copy(isPreviewing = previewing) }
    }

    fun undo() {
        if (undoables.size < 2) return
        redoables += undoables.removeAt(undoables.size - 1)
        uiState.value = undoables.last()
        transactionEffect.tryEmit(undoables)
    }

    fun redo() {
        if (redoables.isEmpty()) return
        undoables += redoables.removeAt(redoables.size - 1)
        uiState.value = undoables.last()
        transactionEffect.tryEmit(undoables)
    }

    fun didCloseMagicCutBanner() {
        uiState.update { it.copy(showMagicCutBanner = false) }
    }

    /** The photo categories (ClickDispatcher kind 8 adds a picked photo to the selected one). */
    val state = MutableStateFlow(EditBackgroundUiModel())

    /** A custom photo was added (state's customBackgroundEvent): it becomes the background, on the photo tab. */
    fun onBackgroundsUpdated() {
        val (group, uri) = state.value.customBackgroundEvent ?: return
        selectBackground(BackgroundType.Photo(group.backgrounds, true), uri)
    }

    /** The state was changed in place (EditBackgroundColorLambda: a colour added to the colour tab and picked): it goes on the undo stack. */
    fun onUiModelUpdated() = commit(uiState.value)

    private fun commit(state: EditBackgroundUiState) {
        uiState.value = state
        undoables += state
        redoables.clear()
        transactionEffect.tryEmit(undoables)
    }

    /** Saves the cut-out on its background as a PNG in the gallery and counts it among the saved remove-background images. */
    fun saveMergedImage() {
        val state = uiState.value
        val cutOut = state.cutOut ?: return
        viewModelScope.launch {
            uiState.update { it.copy(message = ProgressLoadingState(R.string.edit_background_saving)) }
            val uri = withContext(Dispatchers.IO) { runCatching {
                val merged = Bitmap.createBitmap(cutOut.width, cutOut.height, Bitmap.Config.ARGB_8888)
                Canvas(merged).apply {
                    drawBackground(state, width, height)
                    drawBitmap(cutOut, 0f, 0f, null)
                }
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "removebg_${System.currentTimeMillis()}.png")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                    val written = runCatching { context.contentResolver.openOutputStream(uri)?.use { merged.compress(Bitmap.CompressFormat.PNG, 100, it) } }.getOrNull() == true
                    if (written) uri else { context.contentResolver.delete(uri, null, null); null }
                }
            }.getOrNull() }
            uiState.update { it.copy(message = null) }
            if (uri == null) {
                sendError(0, EditBackgroundAction)
                return@launch
            }
            IxveLioApplication.instance.putIntPref("SAVED_REMOVE_BG_IMAGE_COUNT", IxveLioApplication.instance.getIntPref("SAVED_REMOVE_BG_IMAGE_COUNT") + 1)
            uiState.update { it.copy(isSaved = true, savedUri = uri) }
        }
    }

    /** Draws [state]'s background (its colour or photo, at its opacity) over [width] x [height]. */
    fun Canvas.drawBackground(state: EditBackgroundUiState, width: Int, height: Int) {
        val (type, id) = state.selectedBackground ?: return
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = (state.effect * 255).toInt() }
        when (type) {
            is BackgroundType.Color -> drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint.apply { color = Color.parseColor(id); alpha = (state.effect * 255).toInt() })
            is BackgroundType.Photo -> openPhoto(context, id)?.use(BitmapFactory::decodeStream)
                ?.let { drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        }
    }

    companion object {
        val COLORS = listOf("#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#E91E63")
    }
}
