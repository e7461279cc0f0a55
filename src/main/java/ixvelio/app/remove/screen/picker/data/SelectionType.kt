package ixvelio.app.remove.screen.picker.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How many items the picker takes: one, or between min and limit. */
sealed class SelectionType : Parcelable {
    @Parcelize
    data object Single : SelectionType()

    @Parcelize
    data class Multiple(val min: Int, val limit: Int) : SelectionType()
}
