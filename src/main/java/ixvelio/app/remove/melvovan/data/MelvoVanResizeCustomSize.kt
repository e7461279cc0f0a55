package ixvelio.app.remove.melvovan.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A custom canvas size the user typed on the resize screen, with when it was made (parcel.ItemParcelCreator's other kind). */
@Parcelize
data class MelvoVanResizeCustomSize(val width: Int, val height: Int, val createdAt: Long) : Parcelable
