package app.transform

/** One step of a view's move: a shift, a scale factor and a rotation in degrees, about the pivot. */
class ViewTransform(
    val dx: Float,
    val dy: Float,
    val scale: Float,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
)
