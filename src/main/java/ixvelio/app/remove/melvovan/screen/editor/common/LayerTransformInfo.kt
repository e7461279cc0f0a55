/*
 * Holds one layer's rotation, scale on each axis, center point and three integer sizes as an
 * immutable data class, and flattens it into a Parcel and back. Defaults give no rotation, unit
 * scale, a center of 0.5 on both axes and -1 for every size. The creator rebuilds an instance by
 * reading the values back in the exact order they were written.
 */
package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcel
import android.os.Parcelable


data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = -1,
    val aspectWidth: Int = -1,
    val imageHeight: Int = -1
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Five floats, then three ints in field order; createFromParcel must read in this same order,
     * so reordering either side shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(rotation)
        dest.writeFloat(scaleX)
        dest.writeFloat(scaleY)
        dest.writeFloat(centerX)
        dest.writeFloat(centerY)
        dest.writeInt(imageWidth)
        dest.writeInt(aspectWidth)
        dest.writeInt(imageHeight)
    }

    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<LayerTransformInfo> = object : Parcelable.Creator<LayerTransformInfo> {
            // Reads positionally into the constructor, so the constructor's parameter order must
            // match the write order above.
            override fun createFromParcel(p: Parcel) = LayerTransformInfo(
                p.readFloat(), p.readFloat(), p.readFloat(), p.readFloat(), p.readFloat(),
                p.readInt(), p.readInt(), p.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<LayerTransformInfo>(size)
        }
    }
}
