package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** Remote Config of the saved-image counters (key COUNTER_CONFIG, name chosen). Null values are unset. */
data class CounterConfig(
    /** The photo picker shows a tool's sample images until this many images of it were saved (3 when unset). */
    @SerializedName("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int? = null,
)
