package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import shared.AlbumPagingSource

/** Videos a page loads (the photo picker's page size). */
private const val PAGE_SIZE = 60

/**
 * The videos of the album [albumId] ("" for all), paged (app/auth/ThunkAction kind 13: AlbumPagingSource
 * kind 2 over the view model's repository); each call builds a new pipeline.
 */
fun VideoPickerViewModel.videosForAlbum(albumId: String) =
    Pager(PagingConfig(PAGE_SIZE, enablePlaceholders = true)) { AlbumPagingSource(2, repository, albumId) }.flow
        .cachedIn(viewModelScope)
