package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.os.Parcel
import android.os.Parcelable
import editor2.LayerParcelCreator

/**
 * A layer's shadow: its id (a preset's or the time it was made), intensity in percent, blur in px,
 * colour, distance (0..100) and direction in degrees.
 */
data class LayerShadow(
    val id: String?,
    val intensity: Int,
    val blur: Int,
    val color: Int,
    val distance: Float,
    val direction: Float
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(intensity)
        dest.writeInt(blur)
        dest.writeInt(color)
        dest.writeFloat(distance)
        dest.writeFloat(direction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = LayerParcelCreator(1)

        val None = LayerShadow("none", 0, 0, 0, 0f, 0f)

        val Right = LayerShadow("right", 50, 20, 0xFF000000.toInt(), 20f, 0f)

        val BelowRight = LayerShadow("below_right", 50, 20, 0xFF000000.toInt(), 20f, 45f)

        val Below = LayerShadow("below", 50, 20, 0xFF000000.toInt(), 20f, 90f)

        val BelowLeft = LayerShadow("below_left", 50, 20, 0xFF000000.toInt(), 20f, 135f)
    }
}
