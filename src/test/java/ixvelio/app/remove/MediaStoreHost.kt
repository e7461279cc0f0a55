package ixvelio.app.remove

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's media store, which Robolectric lacks: one SQLite table of images and videos, each row
 * backed by a file, queried as MediaStore is (its paging arguments, the images / video / files
 * collections). Photos added by the host or a test, and files the app saves, live here.
 */
class MediaStoreHost : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val dir by lazy { File(context!!.cacheDir, "media-store").apply { mkdirs() } }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, bucket_id TEXT, " +
                "bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT, " +
                "media_type INTEGER, width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, orientation INTEGER, " +
                "relative_path TEXT, is_pending INTEGER, _data TEXT)"
        )
        return true
    }

    /** Rows of [uri]'s collection: images, videos, or all files. */
    private fun collection(uri: Uri): String? = when {
        "images" in uri.pathSegments -> "media_type = 1"
        "video" in uri.pathSegments -> "media_type = 3"
        else -> null
    }

    private fun where(uri: Uri, selection: String?): String? {
        val id = uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" }
        return listOfNotNull(collection(uri), id, selection?.let { "($it)" }).joinToString(" AND ").ifEmpty { null }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val video = "video" in uri.pathSegments
        if (!row.containsKey("media_type")) row.put("media_type", if (video) 3 else 1)
        if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000)
        val id = db.insertOrThrow("files", null, row)
        val file = File(dir, "$id-${row.getAsString("_display_name") ?: "media"}")
        db.execSQL("UPDATE files SET _data = ? WHERE _id = ?", arrayOf(file.path, id))
        val itemUri = ContentUris.withAppendedId(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        // Its bytes, as the media store serves and takes them (Robolectric opens no provider's descriptors).
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(itemUri) { file.inputStream() }
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(itemUri) { file.outputStream() }
        return itemUri
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        val limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, -1)
        val offset = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0)
        return db.query(
            "files", projection, where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)),
            args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER) ?: "date_added DESC",
            if (limit >= 0) "$offset,$limit" else null,
        )
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder)

    /** An item's bytes by its id, whatever query its uri carries (as the media store reads only its path). */
    override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor? {
        val path = db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(uri.lastPathSegment)).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw java.io.FileNotFoundException(uri.toString())
        return android.os.ParcelFileDescriptor.open(File(path), android.os.ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete("files", where(uri, selection), selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update("files", values, where(uri, selection), selectionArgs)

    /** Files in the media store: what a saved result is looked for in. */
    fun files(): List<File> = db.rawQuery("SELECT _data FROM files", null).use { c ->
        generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList()
    }

    /** Adds [file] as a gallery holds it (Camera album, newest last), its bytes copied in. */
    fun add(file: File): Uri {
        val video = file.extension.lowercase() in setOf("mp4", "webm", "3gp", "mkv")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { o -> file.inputStream().use { BitmapFactory.decodeStream(it, null, o) } }
        val values = ContentValues().apply {
            put("_display_name", file.name)
            put("bucket_id", "camera")
            put("bucket_display_name", "Camera")
            put("date_added", 1_700_000_000L + db.compileStatement("SELECT COUNT(*) FROM files").simpleQueryForLong())
            put("mime_type", if (video) "video/${file.extension}" else "image/${file.extension.lowercase().replace("jpg", "jpeg")}")
            put("width", bounds.outWidth)
            put("height", bounds.outHeight)
            put("_size", file.length())
        }
        val uri = insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(uri.lastPathSegment)).use { it.moveToFirst(); file.copyTo(File(it.getString(0)), true) }
        return uri
    }

    companion object {
        /** Registers the media store for this test's Application. */
        fun install(): MediaStoreHost = Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)
    }
}
