/*
 * Rebuilds home-service items or custom resize sizes from a Parcel, behind a Parcelable.Creator
 * typed as Any.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize

/**
 * type chooses the class: 0 builds HomeServiceUseCaseItem, any other value builds
 * MelvoVanResizeCustomSize.
 */
internal class ItemParcelCreator(val type: Int) :
    Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // Nine reads in a fixed order must match the write order. The booleans are stored as
            // ints at the third and sixth positions, and any nonzero value means true.
            0 -> HomeServiceUseCaseItem(
                parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                parcel.readString(), parcel.readString()
            )
            else -> MelvoVanResizeCustomSize(parcel.readInt(), parcel.readInt(), parcel.readLong())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            // Returns an array typed to the chosen class, cast to Array<Any?>.
            0 -> arrayOfNulls<HomeServiceUseCaseItem>(size)
            else -> arrayOfNulls<MelvoVanResizeCustomSize>(size)
        } as Array<Any?>
    }
}
