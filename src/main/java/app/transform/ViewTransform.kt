/*
 * Logs a ViewTransform, then applies it to the view's pivot, translation, scale and rotation in
 * that order.
 */
package app.transform

import android.view.View
import app.log.Logger

fun applyTransform(view: View, transform: ViewTransform) {
    val message = "Move: ${transform.dx} ${transform.dy} ${transform.rotation} ${transform.scale}"
    val logger = Logger.instance
    logger.tag("LogService")
    logger.log(message)

    // Moving the pivot must not move the view on screen, so compensate the translation
    if (view.pivotX != transform.pivotX || view.pivotY != transform.pivotY) {
        // The local origin is mapped through the matrix before and after the pivot change. The
        // difference is the shift in parent coordinates, which the translation then cancels.
        val point1 = floatArrayOf(0f, 0f)
        view.matrix.mapPoints(point1)
        view.pivotX = transform.pivotX
        view.pivotY = transform.pivotY
        val point2 = floatArrayOf(0f, 0f)
        view.matrix.mapPoints(point2)
        val dx = point2[0] - point1[0]
        val dy = point2[1] - point1[1]
        view.translationX -= dx
        view.translationY -= dy
    }

    val dxy = floatArrayOf(transform.dx, transform.dy)
    // mapVectors ignores the matrix translation, so dx and dy are rotated and scaled from
    // view-local into parent axes.
    view.matrix.mapVectors(dxy)
    view.translationX += dxy[0]
    view.translationY += dxy[1]
    view.scaleX *= transform.scale
    view.scaleY *= transform.scale

    // Wraps only once, e.g. 170 plus 20 gives 190, which becomes -170.
    var rotation = (view.rotation + transform.rotation)
    if (rotation > 180f)
        rotation -= 360
    else if (rotation < -180f)
        rotation += 360
    view.rotation = rotation
}
