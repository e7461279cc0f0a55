package ixvelio.app.remove.melvovan.data.template

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A layer-editor / collage template: concepts (its layers: the images and texts it takes), id, thumbnail and whether it is a pro one (the templates screen). Serializable: the templates screen hands the pick back in an Intent; Parcelable: the asset picker carries it (its "template" extra). */
@Parcelize
data class Template(
    @SerializedName("concepts") val concepts: List<Concept> = emptyList(),
    @SerializedName("id") val id: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("is_pro") val requiredPro: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("aspect_ratio") val aspectRatio: AspectRatio = AspectRatio(),
    @SerializedName("background") val background: Concept? = null,
    @SerializedName("optimize_thumbnail") val optimizeThumbnailUrl: String? = null,
    @SerializedName("cache_thumbnail_name") val cacheThumbnailName: String? = null,
    @SerializedName("name") val name: String? = null,
    /** A string resource's name for the title, used before [title] where it names one (home's template cards). */
    @SerializedName("title_id_name") val titleIdName: String? = null,
    /** The template's preview (a picture or clip URL), dropped where it can't be shown (SharedHelpers.buildTemplateCategories). */
    @SerializedName("preview") val preview: String? = null,
) : java.io.Serializable, Parcelable {
    /** The name shown for the template: the string resource [name] names (as "common_original"), else [name], else the title. */
    fun getName(context: Context): String = name?.let { n ->
        context.resources.getIdentifier(n, "string", context.packageName).takeIf { it != 0 }?.let(context::getString) ?: n
    } ?: title.orEmpty()
}
