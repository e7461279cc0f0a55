package app.renralix

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import base.BaseViewModel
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
import remote.AiApi
import repository.BillingRepository
import repository.LeadRepository
import service.ServiceEvent
import ixvelio.app.remove.screen.picker.ServiceLauncher
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import tool.EditorTool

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

    /**
     * The ServiceLauncher calls are passed straight to picker.
     */
    override fun reset() {
        picker.reset()
    }

    override fun openService(uri: Uri, service: String) {
        picker.openService(uri, service)
    }

    override fun events(): StateFlow<ServiceEvent> = picker.events()

    fun config(): RenraLixConfig = configLazy.value as RenraLixConfig

    fun loadAlbums() {
        viewModelScope.launch {
            albums.value = mediaRepository.getAlbums()
        }
    }
}
