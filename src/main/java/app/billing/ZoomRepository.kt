package app.billing

import android.content.Context
import app.auth2.ApiService

/**
 * Sizes for the enhanced remove-object path: the photo is worked on at currentSize (at most
 * maxSize on its longer side) and shown at targetSize.
 */
class ZoomRepository(val context: Context, val repository: AppRepository, val apiService: ApiService) {
    val maxSize = 2048
    val targetSize = 1080
    var currentSize = targetSize
}
