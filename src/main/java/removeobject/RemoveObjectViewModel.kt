/*
 * Drives the remove-object screen: it loads a starting bitmap, fetches detected objects, sends
 * erase requests and keeps the undo and redo history in selectionState. Results reach the screen
 * through uiModelFlow for state, resultBitmapFlow for the shown bitmap and eventFlow2 for the
 * running list of erased objects, while eraseObjectUiStatus reports progress. Erase responses go
 * from repository.autoEraseObject through ResultUnwrapper into applyEraseResponse, which pushes a
 * step and clears the redo stack. When enhanceEnable is true, every bitmap is rescaled to the
 * sizes held in resolution before it is published.
 */
package removeobject

import analytics.ArgumentFactory
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.PurchaseRepository
import app.billing.CounterManager
import app.billing.SelectionState
import app.billing.ZoomRepository
import app.home.BaseCounterViewModel
import app.home2.ResultUnwrapper
import base.EraseResultStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.EraseObjectResponse
import status.UiStatus
import ix.isAlwaysEnabled
import ix.isNetworkAvailable
import ix.orFalse
import ix.resizeCenter

class RemoveObjectViewModel(
    val repository: AppRepository,
    val tracker: BillingManager,
    private val context: Context,
    private val auth2ApiService: ApiService,
    private val imageProcessor: PurchaseRepository,
    private val resolution: ZoomRepository,
    val selectionState: SelectionState
) : BaseCounterViewModel(repository, tracker, context, auth2ApiService) {
    override fun getTitle(): String = "remove_object"

    /**
     * Computed once at construction: true only when the config enables enhance and either
     * isAlwaysEnabled() holds or free users are not excluded; null config flags count as false.
     */
    private val enhanceEnable: Boolean = run {
        val conf = CounterManager.config()
        (conf.enableEnhance.orFalse()) && (isAlwaysEnabled() || !conf.disableEnhanceFreeUser.orFalse())
    }

    private var fallbackMaskImageStr: String? = null

    /**
     * Reads textMask from the first undo step when undo is possible, otherwise the fallback; a
     * null in either case becomes an empty string.
     */
    private val textMaskImageStr: String
        get() = when {
            selectionState.canUndo() -> selectionState.undoStack.firstOrNull()?.textMask
            else -> fallbackMaskImageStr
        }.orEmpty()

    private val wireMaskImageStr: String
        get() = when {
            selectionState.canUndo() -> selectionState.undoStack.firstOrNull()?.wireMask
            else -> fallbackMaskImageStr
        }.orEmpty()

    /**
     * Stays true until the first erase coroutine runs, so only that one request is sent with
     * isFirstEnhanceEvent = true.
     */
    private var isFirstTime: Boolean = true

    private val _eraseObjectUiStatus = MutableStateFlow<UiStatus>(UiStatus.Idle)
    val eraseObjectUiStatus = _eraseObjectUiStatus.asStateFlow()

    val uiModelFlow = MutableStateFlow(RemoveObjectUiModel())

    private var previewBitmap: Bitmap? = null

    /** Objects erased so far. */
    private val objectData = mutableListOf<String>()

    /**
     * With no replay or buffer, emit suspends until current subscribers take the list, and a list
     * emitted with no subscriber is dropped.
     */
    private val _eventFlow = MutableSharedFlow<List<String>>()
    val eventFlow2 = _eventFlow.asSharedFlow()

    /**
     * Result bitmap, collected by [RemoveObjectResultCollector][removeobject.RemoveObjectResultCollector].
     */
    private val _resultBitmapFlow = MutableStateFlow<Bitmap?>(null)
    val resultBitmapFlow = _resultBitmapFlow.asStateFlow()

    /**
     * Collection job of the newest erase; a new erase cancels it, so a response still pending from
     * an older request is never applied.
     */
    private var pendingJob: Job? = null

    init {
        // Runs before the collectors start, so resultBitmapFlow may already hold the bitmap when
        // the screen subscribes.
        loadInitialBitmap()
        viewModelScope.launch {
            tracker.isProUser.collect { isProUser ->
                uiModelFlow.update { it.copy(isProUser = isProUser) }
            }
        }
        viewModelScope.launch {
            CounterManager.isVelvaVelEnabled.collect { enabled ->
                uiModelFlow.update { it.copy(isVelvaVelEnabled = enabled) }
            }
        }
    }

    fun loadInitialBitmap() {
        ArgumentFactory.query1913().log()

        // Any exception while loading ends in UiStatus.Error instead of escaping the constructor.
        kotlin.runCatching {
            if (!enhanceEnable) {
                repository.getBitmap1080p()
            } else {
                val bitmap = with(resolution.repository) { getCurrentBitmap().cpuBitmap }
                val bitmapMax = maxOf(bitmap.width, bitmap.height)
                // Caps the display size at maxSize: a 4000x3000 bitmap with maxSize 2048 gives
                // currentSize 2048, a 1200x800 bitmap gives 1200.
                val displayResolution = minOf(resolution.maxSize, bitmapMax)

                resolution.currentSize = displayResolution

                bitmap
            }
        }.onSuccess {
            updateResultBitmap(it)
        }.onFailure {
            setUiStatus(UiStatus.Error)
        }
    }

    fun loadSuggestions() {
        val uiModel = uiModelFlow.value

        // Objects already detected skip the request; a null list and an empty list both lead to a
        // new fetch.
        if (!uiModel.detectedObjects.isNullOrEmpty()) {
            return
        }

        if (!isNetworkAvailable(context)) {
            setUiStatus(UiStatus.NoInternet)
            return
        }

        val startTime = System.currentTimeMillis().toDouble()

        viewModelScope.launch {
            val flow = repository.detectObjects(startTime)

            // An error clears detectedObjects and suggestedObjectIds, so the next call fetches
            // again.
            flow.collect { result ->
                ResultUnwrapper.handle(result,
                    onSuccess = {
                        uiModelFlow.value = uiModelFlow.value.copy(
                            detectedObjects = it,
                            shouldShowSuggestionMessage = true
                        )
                    },
                    onError = {
                        uiModelFlow.value = uiModelFlow.value.copy(
                            detectedObjects = null,
                            suggestedObjectIds = listOf()
                        )
                    },
                    onLoading = { }
                )
            }
        }
    }

    fun resetSelection() {
        //  Repeat if value was updated concurrently.
        do {
            val previous = uiModelFlow.value
        } while (
            !uiModelFlow.compareAndSet(
                previous,
                previous.copy(shouldShowSuggestionMessage = false)
            )
        )
    }

    /**
     * Overwrites any status; the loop retries only if another write lands between the read and the
     * set.
     */
    private fun setUiStatus(value: UiStatus) {
        //  Repeat if value was updated concurrently.
        do {
            val previous = _eraseObjectUiStatus.value
        } while (
            !_eraseObjectUiStatus.compareAndSet(previous, value)
        )
    }

    fun updateResultBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the published bitmap unchanged.
        bitmap ?: return

        if (!enhanceEnable) {
            return _resultBitmapFlow.update {
                bitmap
            }
        }

        val bitmapResolution = resolution.currentSize
        val targetResolution = resolution.targetSize

        // A preview is built only when currentSize exceeds targetSize, and only for a bitmap
        // within 2 pixels of currentSize: with currentSize 2048 and targetSize 1080, a 2047-pixel
        // bitmap gives a 2048 preview, a 1500-pixel one gives null.
        val newPreviewBitmap = bitmap.takeIf { bitmapResolution > targetResolution }?.run {
            val bitmapMax = maxOf(width, height)
            val previousResolution = resolution.currentSize
            val isPreviousResolution = bitmapMax >= previousResolution - 2

            return@run if (isPreviousResolution) {
                resizeCenter(bitmap, previousResolution)
            } else null
        }

        // Overwritten on every enhanced update, with null when no preview applies.
        previewBitmap = newPreviewBitmap

        // The published bitmap is always rescaled to targetSize, whatever the preview decided.
        return _resultBitmapFlow.update {
            resizeCenter(bitmap, targetResolution)
        }
    }

    fun eraseObjects(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        detectedBitmap: Bitmap?,
        currentBitmap: Bitmap?,
        isIgnoreRedoStack: Boolean,
        setBitmap: Boolean
    ) {
        // Logged before the request; a non-null detectedBitmap marks the erase as "Brush",
        // otherwise "AutoAI".
        ArgumentFactory.query1906(
            maskId = wireMaskImageStr,
            originalId = textMaskImageStr,
            objectIds = selectedObjects,
            objectType = if (detectedBitmap != null) {
                "Brush"
            } else {
                "AutoAI"
            },
        ).log()

        viewModelScope.launch {
            // viewModelScope runs on the main thread, so reading and clearing isFirstTime here
            // cannot interleave with another erase.
            val isFirstEnhanceEvent = isFirstTime

            if (isFirstEnhanceEvent) {
                isFirstTime = false
            }

            pendingJob?.cancel()

            val flow = repository.autoEraseObject(
                detectedBitmap = detectedBitmap,
                currentBitmap = currentBitmap,
                objectIds = selectedIds,
                updateRecord = setBitmap,
                isFirstEnhanceEvent = isFirstEnhanceEvent,
            )

            // Launched as a child of the outer coroutine; cancelling it stops collection of this
            // request's flow only.
            pendingJob = launch {
                flow.collect { result ->
                    ResultUnwrapper.handle(result,
                        onSuccess = { response ->
                            applyEraseResponse(response, ArrayList(selectedIds), setBitmap, isIgnoreRedoStack)
                        },
                        onError = {
                            setUiStatus(UiStatus.Error)
                        },
                        onLoading = {}
                    )
                }
            }
        }
    }

    private suspend fun applyEraseResponse(response: EraseObjectResponse, selectedObjects: ArrayList<String>, setBitmap: Boolean, isIgnoreRedoStack: Boolean) {

        // Maps the response: the edited image and mask become the step's strings, a missing
        // sessionId becomes "", isPremium follows a non-empty resultSessionId, and isWire and
        // isText take isIgnoreRedoStack and setBitmap.
        selectionState.undoStack.push(
            EraseResultStep(
                textMaskImageStr = response.editedImage?.image,
                wireMaskImageStr = response.editedImage?.mask,
                sessionId = response.sessionId ?: "",
                resultSessionId = response.resultSessionId,
                contentId = response.editedImage?.imageId,
                selectedObjects = selectedObjects,
                isPremium = !response.resultSessionId.isNullOrEmpty(),
                isWire = isIgnoreRedoStack,
                isText = setBitmap,
            )
        )

        // A new erase starts a new branch of history, so redo steps from the old one are dropped.
        selectionState.redoStack.clear()

        // Track the objects that were erased
        objectData.addAll(selectedObjects)

        // Publish the erased objects
        _eventFlow.emit(objectData.toList())

        // The removed flags are read after the push, so they include this step.
        do {
            val previous = uiModelFlow.value
        } while (
            !uiModelFlow.compareAndSet(
                previous, previous.copy(
                    isTextRemoved = selectionState.isTextRemoved(),
                    isWireRemoved = selectionState.isWireRemoved(),
                )
            )
        )
        // Success is set only after the history, event and model are all updated.
        setUiStatus(UiStatus.Success)
    }

    /** The session of the latest erase (analytics' session id), empty before any. */
    fun getWireMask(): String = selectionState.undoStack.lastOrNull()?.sessionId.orEmpty()

    /** Back to the photo as it was before the latest erase. */
    fun undoSelection() {
        // Without a step to undo, nothing changes and no bitmap is republished.
        if (selectionState.undoStack.isEmpty()) return
        selectionState.redoStack.push(selectionState.undoStack.pop())
        showStep()
    }

    /** The latest undone erase again. */
    fun redoSelection() {
        if (selectionState.redoStack.isEmpty()) return
        selectionState.undoStack.push(selectionState.redoStack.pop())
        showStep()
    }

    /** Shows the result of the erase now on top of the history, or the photo as picked. */
    private fun showStep() {
        val image = selectionState.undoStack.lastOrNull()?.textMaskImageStr
        // With an empty history the repository's current 1080p bitmap is shown again; it is
        // written back and rescaled through updateResultBitmap like any result.
        val bitmap = if (image != null) app.billing.RemoveObjectImages.decode(image) else repository.getBitmap1080p()
        repository.setBitmap1080p(bitmap)
        updateResultBitmap(bitmap)
        uiModelFlow.update { it.copy(isTextRemoved = selectionState.isTextRemoved(), isWireRemoved = selectionState.isWireRemoved()) }
    }

    /** Erases again the area of the latest erase at [quality] (only the mask kept for restoring is sent). */
    suspend fun eraseWithQuality(quality: EraseQuality, restoreMaskBitmap: Bitmap?) {
        // No request is sent without history; the latest step's objects serve as both ids and
        // logged objects, and a non-null restoreMaskBitmap is logged as "Brush".
        val step = selectionState.undoStack.lastOrNull() ?: return
        eraseObjects(step.selectedObjects, step.selectedObjects, restoreMaskBitmap, null, step.isWire, step.isText)
    }

    /** Auto AI: the detected objects [maskIds] chosen or let go. */
    fun onObjectSelectionChanged(maskIds: Set<String>, selected: Boolean) {
        uiModelFlow.update {
            // Set plus and minus make repeated selection or deselection of the same ids a no-op.
            it.copy(selectedObjectIds = if (selected) it.selectedObjectIds + maskIds else it.selectedObjectIds - maskIds)
        }
    }

    /** The objects chosen on the pad itself. */
    fun setSelectionState(maskIds: Set<String>) {
        // Replaces the whole selection instead of merging it.
        uiModelFlow.update { it.copy(selectedObjectIds = maskIds) }
    }
}
