package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.os.Parcel
import android.os.Parcelable
import editor2.LayerParcelCreator

/** A layer's outline: its id (a preset's or the time it was made), size and blur in px, colour. */
data class LayerOutline(val id: String?, val size: Int, val blur: Int, val color: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(size)
        dest.writeInt(blur)
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = LayerParcelCreator(0)

        val None = LayerOutline("none", 0, 0, 0)

        val Default = LayerOutline("default", 10, 0, 0xFFFFFFFF.toInt())
    }
}
