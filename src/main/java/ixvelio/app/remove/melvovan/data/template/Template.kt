package ixvelio.app.remove.melvovan.data.template

import com.google.gson.annotations.SerializedName

/** A layer-editor / collage template: concepts (one per image it takes), id, thumbnail and whether it is a pro one (the templates screen). Serializable: the templates screen hands the pick back in an Intent. */
data class Template(
    @SerializedName("concepts") val concepts: List<Concept> = emptyList(),
    @SerializedName("id") val id: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("is_pro") val isPro: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("aspect_ratio") val aspectRatio: AspectRatio = AspectRatio(),
) : java.io.Serializable
