package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** Remote Config LOCAL_EDITOR: the on-device editor's largest bitmap side. */
data class EditorConfig(
    @SerializedName("max_bitmap_dimension") val maxBitmapDimension: Int,
) {
    companion object {
        /** Used while LOCAL_EDITOR is unset (value chosen). */
        @JvmField
        val Default = EditorConfig(2048)
    }
}
