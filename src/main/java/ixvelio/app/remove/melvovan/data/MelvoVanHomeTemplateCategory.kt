package ixvelio.app.remove.melvovan.data

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.melvovan.data.template.Template

/** A template category of the templates screen: its id, name, section and templates. Serializable: fragments take categories as arguments. */
data class MelvoVanHomeTemplateCategory(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val titleName: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("items") val items: List<Template>? = null,
) : java.io.Serializable {
    companion object {
        /** The category of that id (app.auth.MiscLambda1 kind 22): its name, section and templates come with the server's list. */
        @JvmStatic
        fun from(id: String): MelvoVanHomeTemplateCategory = MelvoVanHomeTemplateCategory(id = id)
    }
}

/** One page of template categories as the server answers it. */
data class MelvoVanHomeCategoryResponse(
    @SerializedName("data") val data: List<MelvoVanHomeTemplateCategory>? = null,
)
