package ixvelio.app.remove.screen.skywizard

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.data.SaveImageResult

/**
 * The sky screen's state: the chosen effect category's tab (EditorEventHandler kind 8 sets it: 0 the sky's
 * strength, 1 the filter's), the server's skies and the picked one, the photo the picker prepared and its copy with
 * the new sky, whether the server is working, the sky and filter strengths (0..100) and a saved result not yet shown.
 */
data class SkyWizardUiState(
    val selectedEffectCategoryIndex: Int = 0,
    val skyIds: List<String> = emptyList(),
    val selectedSkyId: String? = null,
    val inputPath: String? = null,
    val outputPath: String? = null,
    val loading: Boolean = false,
    val skyStrength: Float = 100f,
    val filterStrength: Float = 0f,
    val saveImageResult: SaveImageResult? = null,
)

/** The server's skies (ApiService.getSkies). */
data class SkyList(@SerializedName("skies") val skies: List<Sky>? = null) {
    data class Sky(@SerializedName("sky_id") val skyId: String? = null, @SerializedName("name") val name: String? = null)
}
