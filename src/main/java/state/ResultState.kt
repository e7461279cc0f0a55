package state

import android.net.Uri

/** How far preparing a picked photo for a tool got (PickerViewModel's state). */
sealed interface ResultState

/** Nothing submitted, or the last result was reset. */
object Idle : ResultState

/** The photo is being prepared. */
object Loading : ResultState

/** The prepared copy of the photo, at [uri]. */
data class Ready(val uri: Uri) : ResultState

/** The photo could not be read or written. */
object Failed : ResultState
