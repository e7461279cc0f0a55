package base

import android.net.Uri

/** A screen that shows the saved popup for an image one of its steps saved, for [service]. */
interface ResultHost {
    fun showSaveResult(savedUri: Uri, service: String)
}
