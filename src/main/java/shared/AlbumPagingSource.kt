package shared

import androidx.paging.PagingSource
import androidx.paging.PagingState
import billing.AssetRepository
import gallery.PickerItem

/**
 * The photos of one album for the picker's grid, paged by offset. [kind] 1 is the photo picker's, 2 the video
 * picker's (over its billing.VideoRepository, an AssetRepository of videos); the rows are the same.
 */
class AlbumPagingSource(
    private val kind: Int,
    private val repository: AssetRepository,
    private val album: String,
) : PagingSource<Int, PickerItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PickerItem> {
        val offset = params.key ?: 0
        return try {
            val items = repository.loadImages(album, offset, params.loadSize)
            LoadResult.Page(
                data = items,
                prevKey = null,
                // A short page is the album's last.
                nextKey = if (items.size < params.loadSize) null else offset + items.size,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the newest photo. */
    override fun getRefreshKey(state: PagingState<Int, PickerItem>): Int? = null
}
