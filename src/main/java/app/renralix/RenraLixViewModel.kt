package app.renralix

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.home.PremiumViewModel as BaseViewModel
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import media.MediaAlbum
import media.MediaAsset
import media.MediaRepository
import app.auth2.ApiService as AiApi
import app.billing.BillingManager as BillingRepository
import app.billing.AppRepository as LeadRepository
import state.ResultState as ServiceEvent
import ixvelio.app.remove.screen.picker.PremiumResult as ServiceLauncher
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import services.EditorService as EditorTool

@OptIn(ExperimentalCoroutinesApi::class)
class RenraLixViewModel(
    val savedState: SavedStateHandle,
    val mediaRepository: MediaRepository,
    val picker: ServiceLauncher,
    leadRepo: LeadRepository,
    billing: BillingRepository,
    context: Context,
    aiApi: AiApi
) : BaseViewModel(leadRepo, billing, context, aiApi), ServiceLauncher {

    /**
     * Set before the camera is launched and read back by PickerResultHandler when the camera
     * returns.
     */
    var cameraFile: File? = null

    /**
     * config() casts this value, so anything other than an RenraLixConfig throws
     * ClassCastException on first use.
     */
    val configLazy: Lazy<Any?> = lazy(ViewModelLazyValue(this, 0))

    val toolLazy: Lazy<Any?> = lazy(ViewModelLazyValue(this, 1))

    val argsLazy: Lazy<Any?> = lazy(ViewModelLazyValue(this, 2))

    val albums = MutableStateFlow<List<MediaAlbum>>(emptyList())

    val selectedAlbum = MutableStateFlow<MediaAlbum?>(null)

    // Paged assets of the currently selected album
    val pagingAssets: StateFlow<PagingData<MediaAsset>> = toStateFlow(
        selectedAlbum.filterNotNull().flatMapLatest { album -> mediaRepository.getAssets(album) },
        PagingData.empty()
    )

    val selectedAssets = MutableStateFlow<List<MediaAsset>>(emptyList())

    /** How far the picked photo's preparation got (the picker's state; the screen's top bar shows it). */
    val pickupImageState: StateFlow<ServiceEvent> get() = picker.getState()

    /** An album tab tapped: its assets are shown. */
    fun selectAlbum(album: MediaAlbum) {
        selectedAlbum.value = album
    }

    /** A pick taken out of the selection row. */
    fun removeSelectedAsset(asset: MediaAsset) {
        selectedAssets.value = selectedAssets.value - asset
    }

    /**
     * The initial value is built in the constructor, so configLazy and toolLazy are resolved as
     * soon as the view model is created.
     */
    val uiState: StateFlow<RenraLixUiState> = toStateFlow(
        combine(albums, selectedAlbum) { albumList, album ->
            RenraLixUiState(config(), toolLazy.value as EditorTool?, albumList, album)
        },
        RenraLixUiState(config(), toolLazy.value as EditorTool?)
    )

    /**
     * PickerEventCollector holds pending service events until this turns true.
     */
    val isReady = MutableStateFlow(false)

    /** Set while a picked asset is being handed on (RenraLixActivity clears it when it leaves). */
    val isLoading = MutableStateFlow(false)

    /**
     * The ServiceLauncher calls are passed straight to picker.
     */
    override fun reset() {
        picker.reset()
    }

    override fun submit(uri: Uri, service: String) {
        picker.submit(uri, service)
    }

    override fun getState(): StateFlow<ServiceEvent> = picker.getState()

    fun config(): RenraLixConfig = configLazy.value as RenraLixConfig

    fun loadAlbums() {
        viewModelScope.launch {
            albums.value = mediaRepository.getAlbums()
            // The first album is shown once the albums are there.
            if (selectedAlbum.value == null) selectedAlbum.value = albums.value.firstOrNull()
        }
    }

    /**
     * RenraLixActivity's event collection, repeated while it is started: each event goes to the activity's
     * servicePickerViewModel (PickerStateCollector).
     */
    suspend fun collectEvents(activity: RenraLixActivity) = PickerStateCollector.collect(activity)

    /** Run once from RenraLixActivity.onCreate: the photo selection guide for the AI tools half a second in. */
    suspend fun observe(activity: RenraLixActivity) = DialogDelayCoroutine.show(activity)
}
