package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.restyle.AssistantRepository
import app.auth2.ApiService
import app.billing.CounterManager as AppConfig
import app.billing.AppRepository as BillingManager
import app.billing.PurchaseRepository
import app.billing.EditorRepository
import app.billing.BillingManager as UserRepository
import app.auth.ScreenFactory as LazyFactory
import app.di.ServiceLocator
import ix.orFalse
import kotlinx.coroutines.flow.flow as WrappingFlow
import app.classifier.TextClassifier
import app.home.EditorPreviewCoroutine
import app.home.PremiumViewModel
import app.ui.state2.IdleState
import app.media.MediaType
import base.ToolGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdsState
import ixvelio.app.remove.screen.editor.stickers.StickerTabItem
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.picker.PremiumResult as PickerCallback
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class EditorViewModel(
    val savedStateHandle: SavedStateHandle,
    billingManager: BillingManager,
    repository: UserRepository,
    val context: Context,
    val apiService: ApiService,
    val history: History,
    val serviceLocator: ServiceLocator,
    val editorService: PurchaseRepository,
    val featureFlags: EditorRepository,
    val pickerDelegate: PickerCallback,
    val assistantRepository: AssistantRepository,
) : PremiumViewModel(billingManager, repository, context, apiService), PickerCallback {
    var previewJob: Job? = null
    /** The last query's session (SetQueryCoroutine); the picker's Cleared waits for it (ScreenEventHandler). */
    @JvmField var sessionJob: Job? = null
    var textClassifier: TextClassifier? = null
    var textDetected: Boolean = false
    /** The filter list came from the server once (EditorLoadContinuation). */
    var initialized: Boolean = false

    val thumbnails = toStateFlow(WrappingFlow(ThumbnailSource()), emptyList())
    val menuItems = toStateFlow(WrappingFlow(MenuItemsSource()), emptyList())
    val placeholderItems = toStateFlow(WrappingFlow(EmptyListEmitter()), emptyList())
    val collectedItems = toStateFlow(WrappingFlow<Any?> { ForwardingCollector(this@EditorViewModel) }, emptyList<Any>())
    /** The sticker menu's tabs (collectedItems: loadStickers), as MenuViewCollector reads them. */
    val stickerTabsState get() = collectedItems
    /** The same sticker tabs, as StickerMenuCollector hands them to the sticker menu. */
    val stickerState get() = collectedItems
    val loadState = MutableStateFlow<Any>(IdleState.INSTANCE)
    /**
     * Construction fails when "uri" is missing, because requireUri throws here.
     */
    val uiState = MutableStateFlow(EditorUiState(requireUri()))
    /** The editor state under the name the editor's views and tasks read it by. */
    val editorState get() = uiState
    /** Whether a long operation (saving) runs: status.Idle or status.Processing. */
    val processState = MutableStateFlow<Any>(status.Idle)
    /** Whether a save runs (processState is Processing): LoadTemplateCoroutine sets the Save button's state and count from it. */
    val _isLoading = processState.map { it is status.Processing }.distinctUntilChanged()
    /** The last save's result, and whether its done popup is still to show. */
    val saveState = MutableStateFlow(SaveUiState())
    /** The remove_text / remove_wire calls. */
    val imageEditRepository = ImageEditRepository(apiService)
    /** The remove_text / remove_wire calls under the name the remove step (EraseApplySuspend) reads them by. */
    val settings get() = imageEditRepository
    /** The adjustments of the adjust menu, each with its filter. */
    val adjustmentStore = AdjustmentStore()
    /** Where remove_text and remove_wire are: their scans, masks and errors (the service state, under the name the remove steps read). */
    val removeState get() = serviceState
    val undoRedoState = MutableStateFlow(TopAppBarUiState())
    val panelState = MutableStateFlow(PanelState())
    val serviceState = MutableStateFlow(ServiceUiState())
    val pendingResult = MutableStateFlow<Any?>(null)
    /** The template menu's categories (loaded when the Templates tab first opens). */
    val templateListState = MutableStateFlow<PageState>(PageState.IDLE)
    /** The template list under the name its loader (loadTemplateCategories) writes it by. */
    val pageState get() = templateListState
    /** Where the template categories come from (the loader's name for the templates repository). */
    val navigator = templates.TemplateRepository(apiService)
    /**
     * With one extra slot and DROP_OLDEST, emitting never suspends. An event that is not yet
     * delivered is replaced by the next one, and with no collector events are lost.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val assistantStateFlow = MutableStateFlow(AssistantUiState())
    val assistantState = assistantStateFlow.asStateFlow()
    /** The assistant state under the names the assistant's steps (applyEffectToImage, loadAndApplyBitmap) use. */
    val toolGroupState get() = assistantStateFlow
    val toolGroupUiState get() = assistantState
    /** The assistant state under the name the editor's AssistantUiObserver collects it by. */
    val toolGroup get() = assistantState
    /** Where the assistant's tools run (its analysis and each tool's executor). */
    val stickerRepository get() = assistantRepository
    val lazyResource = lazy(LazyFactory(19))
    /** The assistant's suggestion config under the name applyEffectToImage reads it by. */
    @Suppress("UNCHECKED_CAST")
    val lazyStickers get() = lazyResource as Lazy<ixvelio.app.remove.data.AiSuggestionConfig>
    /**
     * There is no buffer, so emit suspends until every current collector takes the value. With no
     * collectors the value is dropped.
     */
    val effectsFlow = MutableSharedFlow<Any>()
    /** A new photo came from the assistant's effect (its commands): the editor's canvas blinks (ActivityFlowCollector). */
    val commandFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val commands get() = commandFlow
    val effects = effectsFlow.asSharedFlow()
    val textDetectionJob: Job?

    init {
        val textDetection = AppConfig.oneDeviceConfig().textDetection
        // A missing textDetection config counts as disabled, and textDetectionJob stays null.
        textDetectionJob = if ((textDetection?.enable).orFalse()) {
            viewModelScope.launch(Dispatchers.IO, block = ViewModelInitAction(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        } else {
            null
        }
        val photoServices = AppConfig.services().filter { it.mediaType == MediaType.PHOTO }
        val resultUri = savedStateHandle.get<Uri>("result_uri")
        val service = savedStateHandle.get<String>("service")
        val serviceItem = photoServices.firstOrNull { it.id == service }
        // A returned result URI takes precedence over the opening "uri". A pending service is only
        // kept when no result came back, so it is not started a second time.
        uiState.update {
            it.copy(
                uri = resultUri ?: requireUri(),
                pendingService = if (serviceItem != null && resultUri == null) serviceItem else null,
                usageLimited = false,
            )
        }
        // The returned result becomes the first undo entry.
        if (resultUri != null) {
            applyResult(resultUri, service)
        }
        viewModelScope.launch(block = LoadTemplateCoroutine(this))
        viewModelScope.launch { FetchCoroutine(this@EditorViewModel).fetch() }
        // The filter menu's LUT filters, from the app's server.
        viewModelScope.launch { EditorListLoader(this@EditorViewModel).load() }
    }

    fun requireUri(): Uri {
        return requireNotNull(savedStateHandle.get<Uri>("uri"))
    }

    fun loadIfNeeded() {
        // Only ReadyState short-circuits, so a call made while a load is still running launches
        // another InitCoroutine.
        if (loadState.value is ReadyState) {
            return
        }
        viewModelScope.launch(block = InitCoroutine(this))
    }

    suspend fun loadImage(uri: Uri): Any {
        return withContext(Dispatchers.IO, LoadTemplatesCoroutine(this, uri))
    }

    fun onBitmapResult(bitmap: Bitmap) {
        viewModelScope.launch(block = SaveImageCoroutine(bitmap, this))
    }

    fun applyFilter(item: LUTItem?, intensity: Float) {
        val filterState = FilterState(item, intensity, uiState.value.uri)
        // The current uri is kept, so the entry changes only the filter state, not the image.
        applyResult(uiState.value.uri, "filters", filterState)
    }

    fun setRemovedImageData(data: RemovedImageData?) {
        uiState.update { it.copy(removedImageData = data) }
    }

    fun setSelectedService(service: String?) {
        uiState.update { it.copy(service = service) }
        serviceState.update { it.copy(selectedService = service) }
    }

    /** Whether the filter tab's LUT filters are loaded. */
    val filtersLoaded: Boolean get() = uiState.value.lutItems.isNotEmpty()

    /** The templates tab opened: a template is picked afresh, none pending from before. */
    fun prepareTemplates() {
        setPendingTemplate(null)
        // The categories load once, as the filters do; a failed load is retried from the menu.
        if (templateListState.value == PageState.IDLE) retryLoadTemplates()
    }

    /** Loads the template menu's categories again (the menu's retry). */
    fun retryLoadTemplates() {
        viewModelScope.launch { loadTemplateCategories(this@EditorViewModel) }
    }

    fun setPendingTemplate(template: Template?) {
        uiState.update { it.copy(pendingTemplate = template) }
    }

    fun selectToolGroup(toolGroup: ToolGroup) {
        // Reselecting the active tool group does nothing.
        if (assistantState.value.selectedToolGroup == toolGroup) {
            return
        }
        viewModelScope.launch { applyEffectToImage(toolGroup) }
    }

    /** Shows [uri] as the edited photo, the result of [service] (the remove step's name for applyResult). */
    fun openImage(uri: Uri, service: String?) = applyResult(uri, service)

    fun applyResult(
        uri: Uri,
        service: String?,
        filterState: FilterState? = null,
        adjustState: AdjustState? = null,
        viewIdsState: ViewIdsState? = null,
    ) {
        // A background-removal result commits the pending template. It keeps the current
        // removedImageData, filter, adjust and view-id states; the filterState, adjustState and
        // viewIdsState arguments are not used here.
        if (service == "remove_background" && uiState.value.pendingTemplate != null) {
            // Commit the pending template together with the background-removed image
            uiState.update {
                it.copy(uri = uri, service = service, template = uiState.value.pendingTemplate, pendingTemplate = null)
            }
            val data = uiState.value.removedImageData
            // This is read after the update, so template holds the pending template just
            // committed.
            val template = uiState.value.template
            val adjust = uiState.value.adjustState
            val viewIds = uiState.value.viewIdsState
            val filter = uiState.value.filterState
            val assistant = assistantState.value
            val entry = EditorAction(uri, service, assistant, data, template, filter, adjust, viewIds)
            history.undo.push(entry)
            history.redo.clear()
        } else {
            // Any other result drops removedImageData and any template, but null filter, adjust
            // and view-id arguments keep the current values.
            uiState.update {
                it.copy(
                    uri = uri,
                    service = service,
                    removedImageData = null,
                    template = null,
                    pendingTemplate = null,
                    filterState = filterState ?: it.filterState,
                    adjustState = adjustState ?: it.adjustState,
                    viewIdsState = viewIdsState ?: it.viewIdsState,
                )
            }
            // History entries always store a service string, so a missing one is stored as empty.
            val entryService = service ?: ""
            val filter = uiState.value.filterState
            val adjust = uiState.value.adjustState
            val viewIds = uiState.value.viewIdsState
            val assistant = assistantState.value
            val entry = EditorAction(uri, entryService, assistant, filterState = filter, adjustState = adjust, stickerState = viewIds)
            history.undo.push(entry)
            history.redo.clear()
        }
        // Only remove_text and remove_wire keep their service state after a result. Every other
        // result resets it, a null service included.
        if (service != "remove_text" && service != "remove_wire") {
            resetServiceState()
        }
        updateUndoRedoState()
        if (service != null) {
            // Services listed as usage-limited start the editor preview after each result.
            val limitUsageServices = AppConfig.usageConfig().limitUsageServices
            if ((limitUsageServices?.contains(service)).orFalse()) {
                viewModelScope.launch(block = EditorPreviewCoroutine(this, "editor_preview"))
            }
        }
        if (service != "assistant") {
            // Any result not produced by the assistant clears the assistant state.
            assistantStateFlow.update { AssistantUiState() }
        }
    }

    internal suspend fun loadStickers(): List<StickerTabItem> {
        val result = coroutineScope(FetchCoroutine(this))
        val data: EditorSticker? = when (result) {
            is CustomResult.Success<*> -> result.data as EditorSticker
            else -> {
                // Fall back to the stickers bundled with the app
                // Cut to build early: kotlin.jvm.internal.m_2.K (the raw resource's text) until m_2 compiles.
                val json = context.resources.openRawResource(R.raw.editor_stickers).bufferedReader().use { it.readText() }
                try {
                    Gson().fromJson<EditorSticker>(json, object : TypeToken<EditorSticker>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        }
        val tabs = data?.stickerTab?.map { tab ->
            StickerTabItem(tab.iconUrl, tab.stickers.map { StickerItem(it) })
        }
        return tabs ?: emptyList()
    }

    fun setLutItems(items: List<LUTItem>) {
        val grouped = ArrayList<LUTItem>()
        for (category in items.map { it.category }.distinct()) {
            grouped.addAll(items.filter { it.category == category })
            grouped.add(LUTItemFactory.createDividerItem(category))
        }
        // Drop the divider after the last category
        if (grouped.isNotEmpty()) grouped.removeAt(grouped.lastIndex)
        uiState.update { it.copy(lutItems = grouped) }
    }

    internal suspend fun renderFilteredImage(): Uri {
        val filterState = uiState.value.filterState
        val item = filterState?.filterItem
        val adjustState = uiState.value.adjustState
        // When there is neither a filter nor an adjustment, the current image is returned without
        // rendering. An adjustment alone still renders with a null LUT item.
        if (item == null && adjustState == null) {
            return uiState.value.uri
        }
        return withContext(Dispatchers.IO, BuildAdjustedImageCoroutine(this, item, adjustState, filterState)) ?: uiState.value.uri
    }

    /** A scaled copy of the photo at [uri] (the free size), for the layer editor a template opens in. */
    suspend fun prepareImageUri(uri: Uri): Uri =
        withContext(Dispatchers.IO, ExportFileCoroutine(this, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Uri)

    fun isUsageLimited(service: String): Boolean {
        if (uiState.value.usageLimited) {
            val limitUsageServices = AppConfig.usageConfig().limitUsageServices
            // Only remove_text and remove_wire can be reported limited, and only when they are
            // listed and usageLimited is set.
            if ((limitUsageServices?.contains(service)).orFalse() && (service == "remove_text" || service == "remove_wire")) {
                return true
            }
        }
        return false
    }

    fun undo() {
        // The top of the undo stack is the state on screen, so the state to restore is the entry
        // beneath it. When none is left, the original "uri" is shown with no template, filter or
        // adjustments.
        val entry = history.undo.pop()
        history.redo.push(entry)
        val previous = history.undo.lastOrNull()
        val uri = previous?.uri ?: requireUri()
        uiState.update {
            it.copy(
                uri = uri,
                removedImageData = previous?.removedImageData,
                template = previous?.appliedTemplate,
                filterState = previous?.filterState,
                adjustState = previous?.adjustState,
                viewIdsState = previous?.stickerState,
            )
        }
        val assistant = previous?.assistantUiState
        if (assistant != null) {
            assistantStateFlow.update { previous.assistantUiState }
        } else {
            assistantStateFlow.update { it.copy(selectedToolGroup = null) }
        }
        updateUndoRedoState()
        setSelectedService(previous?.service)
        // This runs after setService, so serviceState ends at its defaults and only uiState keeps
        // the restored service.
        resetServiceState()
    }

    fun updateUndoRedoState() {
        undoRedoState.update {
            it.copy(isUndoAvailable = history.undo.isNotEmpty(), isRedoAvailable = history.redo.isNotEmpty())
        }
    }

    override fun reset() {
        pickerDelegate.reset()
    }

    override fun submit(uri: Uri, service: String) {
        pickerDelegate.submit(uri, service)
    }

    override fun getState() = pickerDelegate.getState()

    fun clearPendingService() {
        uiState.update { it.copy(pendingService = null) }
    }

    /** Shows [error] (as the editor's events do). */
    fun onError(error: status.ErrorMessage) {
        events.tryEmit(error)
    }

    fun resetRemoveState() {
        removeState.value = RemoveTextWireUiState()
    }

    fun resetServiceState() {
        serviceState.update { ServiceUiState() }
    }
}
