/*
 * Lists the device's images and videos from MediaStore's Files table on the IO dispatcher.
 * getAlbums collects the distinct buckets in one pass. getAssets pages through one album with a
 * Pager whose AssetPagingSource asks for limit and offset. Both go through query, which keeps only
 * image and video rows, sorts them newest first and returns null without media permission.
 */
package media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.media.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The device's photos and videos through MediaStore, newest first: the albums (buckets) and the
 * assets of one album, a page at a time.
 */
class MediaRepository(private val context: Context) {

    /** "All" first (every asset), then each bucket that holds any, by name. */
    suspend fun getAlbums(): List<MediaAlbum> = withContext(Dispatchers.IO) {
        // Keyed by bucket id, so each bucket appears once with the first name seen; getOrPut
        // ignores later rows of the same id.
        val buckets = LinkedHashMap<String, String>()
        query(arrayOf(MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a bucket id are skipped.
                val id = cursor.getString(0) ?: continue
                buckets.getOrPut(id) { cursor.getString(1) ?: "" }
            }
        }
        // With no media, or no permission, the result is empty and has no "All" entry either.
        if (buckets.isEmpty()) return@withContext emptyList()
        // The sort ignores case, and "All" stays first because it is prepended after sorting.
        listOf(MediaAlbum(null, "All")) + buckets.map { (id, name) -> MediaAlbum(id, name) }.sortedBy { it.name.lowercase() }
    }

    fun getAssets(album: MediaAlbum): Flow<PagingData<MediaAsset>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { AssetPagingSource(album) }.flow

    private fun query(projection: Array<String>, album: MediaAlbum?, limit: Int?, offset: Int?) = try {
        var selection = "$MEDIA_TYPE IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        val args = ArrayList<String>()
        // An album with a null id (the "All" album) adds no bucket filter.
        if (album?.id != null) {
            selection += " AND ${MediaStore.MediaColumns.BUCKET_ID} = ?"
            // The bucket id goes in as a bound argument, not into the selection text.
            args.add(album.id)
        }
        val queryArgs = android.os.Bundle().apply {
            putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
            putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.MediaColumns.DATE_ADDED} DESC")
            // Limit and offset are only set for paging; getAlbums passes null and reads every row.
            if (limit != null) putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit)
            if (offset != null) putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, offset)
        }
        context.contentResolver.query(FILES, projection, queryArgs, null)
    } catch (e: SecurityException) {
        // No media permission yet: nothing to list.
        null
    }

    private inner class AssetPagingSource(private val album: MediaAlbum) : PagingSource<Int, MediaAsset>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaAsset> = withContext(Dispatchers.IO) {
            // The key is a row offset, and the first load has none, so it starts at 0.
            val offset = params.key ?: 0
            val assets = ArrayList<MediaAsset>()
            val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.DISPLAY_NAME, MEDIA_TYPE, MediaStore.MediaColumns.DURATION)
            query(projection, album, params.loadSize, offset)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Column indexes follow the projection order: 3 is the media type and 4 the
                    // duration.
                    val video = cursor.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    // Each asset gets a uri in its own type's collection rather than the Files uri
                    // used for the query.
                    val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    assets.add(
                        MediaAsset(
                            id, ContentUris.withAppendedId(collection, id), cursor.getString(1), cursor.getString(2),
                            if (video) cursor.getLong(4) else null, if (video) MediaType.VIDEO else MediaType.PHOTO, false,
                        )
                    )
                }
            }
            // For example, loadSize 60 at offset 120 with 60 rows gives prevKey 60 and nextKey
            // 180. A page of 45 rows ends paging with nextKey null.
            LoadResult.Page(
                data = assets,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (assets.size < params.loadSize) null else offset + assets.size,
            )
        }

        /**
         * No refresh key, so a refresh starts again at offset 0, the newest assets.
         */
        override fun getRefreshKey(state: PagingState<Int, MediaAsset>): Int? = null
    }

    private companion object {
        const val PAGE_SIZE = 60
        const val MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE
        /**
         * The external volume's Files collection holds both images and videos, so a single query
         * serves both.
         */
        val FILES: Uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    }
}
