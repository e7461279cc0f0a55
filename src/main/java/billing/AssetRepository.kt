package billing

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import gallery.Album
import gallery.PickerItem
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's photos as the photo picker shows them (MediaStore images, newest first): the albums, "All
 * photos" first and then each bucket in the order of its newest photo, and the photos of one album a page at
 * a time. The video picker's [VideoRepository] is the same over MediaStore's videos (the bucket, id and date
 * columns are MediaColumns, shared by both collections).
 */
open class AssetRepository(
    private val context: Context,
    private val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
    private val allAlbumName: Int = R.string.image_picker_section_all_photos,
) {

    suspend fun fetchAlbums(): List<Album> = withContext(Dispatchers.IO) {
        val buckets = LinkedHashMap<String, Pair<String, Int>>()
        var total = 0
        query(arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    total++
                    val id = cursor.getString(idColumn) ?: continue
                    val (name, count) = buckets[id] ?: ((cursor.getString(nameColumn) ?: "") to 0)
                    buckets[id] = name to count + 1
                }
            }
        val all = Album("", context.getString(allAlbumName), total)
        listOf(all) + buckets.map { (id, entry) -> Album(id, entry.first, entry.second) }
    }

    /** Up to [limit] photos of the album [albumId] ("" for all) after the first [offset]. */
    suspend fun loadImages(albumId: String, offset: Int, limit: Int): List<PickerItem> = withContext(Dispatchers.IO) {
        val selection = if (albumId.isEmpty()) null else "${MediaStore.Images.Media.BUCKET_ID} = ?"
        val args = if (albumId.isEmpty()) null else arrayOf(albumId)
        val items = ArrayList<PickerItem>()
        query(arrayOf(MediaStore.Images.Media._ID), selection, args, offset to limit)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                items += PickerItem(id, ContentUris.withAppendedId(collection, id))
            }
        }
        items
    }

    /** Images newest first; [page] is (offset, limit), or null for all of them. */
    private fun query(projection: Array<String>, selection: String?, args: Array<String>?, page: Pair<Int, Int>?): Cursor? {
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC"
        val resolver = context.contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
                if (page != null) {
                    putInt(ContentResolver.QUERY_ARG_OFFSET, page.first)
                    putInt(ContentResolver.QUERY_ARG_LIMIT, page.second)
                }
            }
            return resolver.query(collection, projection, queryArgs, null)
        }
        val limited = if (page == null) sortOrder else "$sortOrder LIMIT ${page.second} OFFSET ${page.first}"
        return resolver.query(collection, projection, selection, args, limited)
    }
}
