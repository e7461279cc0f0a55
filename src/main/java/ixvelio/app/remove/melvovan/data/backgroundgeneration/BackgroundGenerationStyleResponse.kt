package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName

/** The background generation styles: stored from Remote Config, else bundled (res/raw/background_generation_styles.json). */
data class BackgroundGenerationStyleResponse(
    @SerializedName("styles") val styles: List<BackgroundGenerationStyle>? = null,
)

/** One style of generated backgrounds: its id and shown name. */
data class BackgroundGenerationStyle(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
)
