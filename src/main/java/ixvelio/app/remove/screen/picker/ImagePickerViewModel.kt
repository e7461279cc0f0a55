package ixvelio.app.remove.screen.picker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.AccountRepository
import data.MediaRepository
import data.SettingsRepository
import gallery.AlbumPagingSourceFactory
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tracking.EventTracker

class ImagePickerViewModel(
    val mediaRepository: MediaRepository,
    override val accountRepository: AccountRepository,
    override val settingsRepository: SettingsRepository,
    val context: Context,
    val eventTracker: EventTracker,
    val serviceDelegate: ImageServiceDelegate
) : BaseViewModel(settingsRepository, accountRepository, context, eventTracker),
    ImageServiceDelegate by serviceDelegate {

    /**
     * Holds the album list and the current selection, which the activity collects.
     */
    val albumState: MutableStateFlow<AlbumUiState>

    /**
     * Set before the camera is launched and read by ImagePickerResultCallback when the camera
     * returns.
     */
    var cameraFile: File? = null

    var pickedUri: Uri? = null

    /**
     * Stays false until marked ready. ObserveEventsCoroutine holds back DeferredEvent delivery
     * until then.
     */
    val isReady: MutableStateFlow<Boolean>

    init {
        albumState = MutableStateFlow(AlbumUiState())
        isReady = MutableStateFlow(false)
    }

    /**
     * Each call builds a new paging pipeline for the given album.
     */
    fun imagesForAlbum(album: String) =
        n7.f0_2.a(
            g7.f_2(androidx.recyclerview.widget.u_2(true), AlbumPagingSourceFactory(12, this, album)).m(),
            viewModelScope
        )

    fun loadAlbums() {
        viewModelScope.launch(block = LoadAlbumsCoroutine(this))
    }
}
