/*
 * Holds the state of the image-enhance screen. Each piece of UI data lives in a MutableStateFlow
 * that launched work writes and that is published read-only through a matching StateFlow. Creating
 * the view model resets the session tracker and starts face loading at once. startEnhance,
 * showLoadingMessage, selectFace and setUiState each launch further work in viewModelScope.
 * selectFace and setUiState share one faceJob and cancel it before starting, so only the latest
 * face request keeps running, and what selectFace does depends on the state last passed to
 * setUiState.
 */
package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.auth2.EnhancingStep
import app.auth2.ProcessStep
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.BaseCounterViewModel
import app.session.SessionTracker
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse

class EnhanceImageViewModel(
    internal val imageStore: AppRepository,
    private val settings: BillingManager,
    internal val appContext: Context,
    internal val enhancer: ApiService,
    internal val imageLoader: ImageLoader,
) : BaseCounterViewModel(
    imageStore,
    settings,
    appContext,
    enhancer
) {
    var faces: List<AdditionFaceResponse> = emptyList()

    /**
     * These mutable flows are internal so that code in this package, such as the tasks that
     * receive this view model, can write them; outside collectors use the read-only flows below.
     */
    internal val beforeImageState = MutableStateFlow<String?>(null)
    private val placeholderState = MutableStateFlow<String?>(null)
    internal val faceOptionsState = MutableStateFlow(FaceOptions(3, emptyList()))
    internal val resultState = MutableStateFlow<String?>(null)
    internal val loadingState = MutableStateFlow(false)
    /**
     * In a buffered channel, sends don't suspend until the buffer fills, and receiveAsFlow hands
     * each event to only one collector, so an event sent while nobody collects waits in the
     * buffer.
     */
    internal val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    /**
     * Starts as FacesFound, so calling selectFace before any setUiState call applies the option to
     * all faces.
     */
    private var uiState: FaceUiState = FacesFound

    val beforeImageFlow: StateFlow<String?> = beforeImageState.asStateFlow()
    val placeholderFlow: StateFlow<String?> = placeholderState.asStateFlow()
    val faceOptionsFlow: StateFlow<FaceOptions> = faceOptionsState.asStateFlow()
    val resultFlow: StateFlow<String?> = resultState.asStateFlow()
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val faceValues: MutableMap<Int, Int> = mutableMapOf()
    private var isProcessing: Boolean = false
    var originalPath: String? = ""
    var enhancedPath: String? = ""
    internal var faceIndex: Int = 0
    internal var scale: Int = 1
    private var scaleOptions: Any = mapOf(2 to 2, 4 to 4)

    internal var loadingJob: Job? = null
    private var faceJob: Job? = null
    private var hasFaces: Boolean = false

    init {
        SessionTracker.getInstance().reset()
        viewModelScope.launch(Dispatchers.Default, block = LoadFacesTask(this))
    }

    fun repository(): AppRepository = imageStore

    fun billingManager(): BillingManager = settings

    override fun getTitle(): String = "enhance_image"

    internal fun startEnhance(option: Int) {
        viewModelScope.launch(Dispatchers.Default, block = EnhanceTask(this, option, false))
    }

    /**
     * Hardware bitmaps are disabled so the result has readable pixels that can be cropped and
     * drawn. Returns null when the request does not succeed or the drawable is not a
     * BitmapDrawable.
     */
    internal suspend fun loadBitmap(uri: String): Bitmap? {
        val request = ImageRequest.Builder(appContext)
            .data(uri)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        return (imageLoader.execute(request) as? SuccessResult)
            ?.drawable
            ?.let { (it as? BitmapDrawable)?.bitmap }
    }

    /**
     * Any step other than EnhancingStep maps to the finishing message.
     */
    internal fun showLoadingMessage(step: ProcessStep) {
        val message =
            if (step == EnhancingStep) R.string.popup_loading_enhancing
            else R.string.popup_loading_finishing
        // Cancelling the previous message coroutine keeps at most one running.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(
            Dispatchers.Default,
            block = LoadingMessageCoroutine(this, message)
        )
    }

    /**
     * faceIndex is stored before branching because the FaceSelection path in setUiState reads it
     * to pick the face image.
     */
    fun selectFace(index: Int) {
        this.faceJob?.cancel()
        this.faceIndex = index
        val state = uiState

        when (state) {
            is FacesFound -> {
                // Every face gets the same option index, keyed by face id; a face with a null id
                // throws here.
                val values = faces.associate { it.faceId!! to index }
                this.faceJob = viewModelScope.launch(
                    Dispatchers.Default,
                    block = ApplyFaceOptionTask(this, values)
                )
                return
            }
            is FaceSelection -> {
                this.faceJob = viewModelScope.launch(
                    block = { EmitFaceBox(this@EnhanceImageViewModel, state)() }
                )
                return
            }
            else -> {
                return
            }
        }
    }

    fun setUiState(state: FaceUiState) {
        this.faceJob?.cancel()
        this.uiState = state

        if (state is FacesFound) {
            this.faceJob = viewModelScope.launch(block = AllFacesTask(this))
            return
        }

        if (state !is FaceSelection) {
            return
        }

        // Runs on viewModelScope's own dispatcher, unlike the tasks above, which pass
        // Dispatchers.Default.
        this.faceJob = viewModelScope.launch {
            this@EnhanceImageViewModel.loadingState.emit(true)

            // first throws if no face has the selected id.
            val selectedFace = faces.first { it.faceId == state.faceId }

            val selectedBox = (selectedFace.box ?: emptyList()).toList()

            // If either image size is unknown, the coroutine clears the loading flag and stops
            // without emitting a placeholder or result.
            val enhancedImageSize =
                imageStore.imageSize(enhancedPath ?: "")
                    ?: run { loadingState.emit(false); return@launch }

            val originalImageSize =
                imageStore.imageSize(originalPath ?: "")
                    ?: run { loadingState.emit(false); return@launch }

            // An out-of-range faceIndex gives no URL from the list instead of throwing.
            val faceUrl =
                (selectedFace.faces ?: emptyList()).getOrNull(faceIndex) ?: ""
            val faceBitmap = loadBitmap(faceUrl)

            // Divides the original's first size component by the enhanced one, then by scale. For
            // example, 1000, 2000 and scale 2 give 1000 / 2000 / 2 = 0.25, so the box values below
            // are multiplied by 4.
            val ratio =
                originalImageSize.first.toFloat() / enhancedImageSize.first / scale

            if (faceBitmap != null) {
                val faceWidth = faceBitmap.width
                val faceHeight = faceBitmap.height

                // createBitmap reads the scaled box as x, y, width and height. The box needs at
                // least four values, and the rectangle must lie inside the enhanced bitmap, or the
                // call throws.
                val cropBox = selectedBox.map { (it / ratio).toInt() }

                val sourceBitmap = imageStore.decodeBitmap(enhancedPath ?: "")

                val temp =
                    Bitmap.createBitmap(
                        sourceBitmap,
                        cropBox[0],
                        cropBox[1],
                        cropBox[2],
                        cropBox[3],
                        null,
                        false
                    )

                // The timestamp suffix gives each crop its own file name.
                val tempPath =
                    "${imageStore.storageDir()}Temp_image${System.currentTimeMillis()}"

                imageStore.saveBitmap(
                    temp,
                    tempPath,
                    Bitmap.CompressFormat.JPEG
                )

                // Both bitmaps are recycled only after saveBitmap returns, since the save reads
                // the crop's pixels.
                temp.recycle()
                sourceBitmap.recycle()

                // The crop is published as the placeholder before the result is built and emitted.
                placeholderState.emit(tempPath)

                resultState.emit(
                    imageStore.buildResult(
                        originalPath ?: "",
                        faceBitmap,
                        (selectedFace.box ?: emptyList()).toList(),
                        scale,
                        faceWidth,
                        faceHeight
                    )
                )
            }

            // Reached whether or not the face bitmap loaded, ending the loading state.
            loadingState.emit(false)
        }
    }
}
