package ixvelio.app.remove.melvovan.data.template

import com.google.gson.annotations.SerializedName

/** A layer-editor / collage template (fields read so far: concepts, one per image it takes). */
data class Template(
    @SerializedName("concepts") val concepts: List<Any> = emptyList()
)
