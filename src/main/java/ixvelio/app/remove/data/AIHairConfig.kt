package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** Remote Config AI_HAIR_TRANSFORM_CONFIG: the hair tool's largest image side per tier. */
data class AIHairConfig(
    @SerializedName("free_dimension") val freeDimension: Int,
    @SerializedName("premium_dimension") val premiumDimension: Int,
)
