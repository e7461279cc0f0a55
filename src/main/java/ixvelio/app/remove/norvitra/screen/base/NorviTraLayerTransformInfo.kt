package ixvelio.app.remove.norvitra.screen.base

/**
 * Where a layer (the photo, the clothes) sits on the passport canvas: its centre as fractions of the
 * canvas width and height, its scale relative to fitting the canvas, and its rotation in degrees.
 */
data class NorviTraLayerTransformInfo(
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val scale: Float = 1f,
    val rotation: Float = 0f,
)
