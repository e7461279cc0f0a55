package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A layer-editor / collage template: concepts (one per image it takes), id, thumbnail and whether it is a pro one (the templates screen). Serializable: the templates screen hands the pick back in an Intent; Parcelable: the asset picker carries it (its "template" extra). */
@Parcelize
data class Template(
    @SerializedName("concepts") val concepts: @RawValue List<Concept> = emptyList(),
    @SerializedName("id") val id: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("is_pro") val isPro: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("aspect_ratio") val aspectRatio: @RawValue AspectRatio = AspectRatio(),
) : java.io.Serializable, Parcelable
