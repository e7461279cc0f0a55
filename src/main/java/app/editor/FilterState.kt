/*
 * Pairs an optional LUT filter with its strength and an optional image Uri.
 */
package app.editor

import android.net.Uri
import ixvelio.app.remove.network.model.LUTItem

data class FilterState(
    val filterItem: LUTItem?,
    val filterValue: Float,
    val originImage: Uri?
)
