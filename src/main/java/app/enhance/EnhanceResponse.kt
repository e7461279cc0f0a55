/*
 * Holds original and enhanced image paths, an extra zoom and untyped face entries.
 */
package app.enhance

data class EnhanceResponse(
    val originalImageFilePath: String,
    val enhancedImageFilePath: String,
    val additionalZoom: Int,
    val faceResponse: List<Any>
)
