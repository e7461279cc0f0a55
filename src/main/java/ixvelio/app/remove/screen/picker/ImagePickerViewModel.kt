package ixvelio.app.remove.screen.picker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import billing.AssetRepository
import shared.AlbumPagingSource
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ImagePickerViewModel(
    val repository: AssetRepository,
    override val subscriptionRepository: BillingManager,
    override val bitmapHandler: AppRepository,
    val context: Context,
    val apiService: ApiService,
    val serviceDelegate: PremiumResult
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, apiService),
    PremiumResult by serviceDelegate {

    /**
     * Holds the album list and the current selection, which the activity collects.
     */
    val albumState: MutableStateFlow<ImagePickerUiModel>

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
        albumState = MutableStateFlow(ImagePickerUiModel())
        isReady = MutableStateFlow(false)
    }

    /**
     * Each call builds a new paging pipeline for the given album.
     */
    fun imagesForAlbum(album: String) =
        Pager(PagingConfig(PAGE_SIZE, enablePlaceholders = true)) { AlbumPagingSource(1, repository, album) }.flow
            .cachedIn(viewModelScope)

    fun loadAlbums() {
        viewModelScope.launch(block = LoadAlbumsCoroutine(this))
    }

    private companion object {
        /** Photos a page loads (value chosen: the obfuscated PagingConfig doesn't show it). */
        const val PAGE_SIZE = 60
    }
}
