package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** Remote Config LOCAL_EDITOR: the on-device editor's largest bitmap side. */
data class EditorConfig(
    @SerializedName("max_bitmap_dimension") val maxBitmapDimension: Int,
    /** Exports of free users carry the watermark (ExportPassportJob reads it; unset: off). */
    @SerializedName("enable_watermark") val isEnableWatermark: Boolean = false,
) {
    companion object {
        /** Used while LOCAL_EDITOR is unset (value chosen). */
        @JvmField
        val Default = EditorConfig(2048)
    }
}
