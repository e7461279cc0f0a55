package gallery

import android.net.Uri

/** One photo of the picker's grid: its MediaStore id and content uri. */
data class PickerItem(
    val id: Long,
    val uri: Uri,
)
