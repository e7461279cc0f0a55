/*
 * Parcelable creator that rebuilds either a LayerOutline or a LayerShadow, with the class fixed by
 * type when the creator is constructed.
 */
package editor2

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

internal class LayerParcelCreator(
    val type: Int
) : Parcelable.Creator<Any> {
    override fun createFromParcel(
        parcel: Parcel
    ): Any = when (type) {
        // Reads must match the write order: type 0 reads a string and three ints; any other type
        // reads the same prefix plus two floats.
        0 -> LayerOutline(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        else -> LayerShadow(
            parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readFloat(), parcel.readFloat()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        // The array element class follows type, so the array accepts only that class despite the
        // unchecked cast.
        0 -> arrayOfNulls<LayerOutline>(size)
        else -> arrayOfNulls<LayerShadow>(size)
    } as Array<Any?>
}
