/*
 * Two separate editor helpers that share no state. One colours an activity's status bar and sets
 * the shade of its icons. The other builds an image layer from a template concept, placing it on a
 * canvas of the given aspect ratio.
 */
package helpers

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import conceptstyle.toLayerFilters
import conceptstyle.toLayerOutline
import conceptstyle.toLayerShadow
import ix.orFalse
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/** Colours the status bar; [lightBar] gives it dark icons. */
fun Activity.setStatusBarColor(colorRes: Int, lightBar: Boolean) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
    val flags = window.decorView.systemUiVisibility
    // Only the light-status-bar bit changes here: OR sets it and AND with its inverse clears it,
    // so every other system UI flag keeps its value.
    window.decorView.systemUiVisibility =
        if (lightBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/** The image layer of a concept on a canvas of [aspectRatio], or null for a concept without a picture. */
fun Concept.toImageItem(aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? {
    val image = image ?: return null
    val path = image.originPath ?: return null
    // A path that starts with '/' is treated as a file on disk and wrapped as a file uri. Any
    // other path is parsed as a uri string as it stands.
    val uri = if (path.startsWith("/")) Uri.fromFile(java.io.File(path)) else Uri.parse(path)
    val transformInfo = LayerTransformInfo(
        position.rotation360, position.sclX, position.sclY, position.center.x, position.center.y,
        image.width, aspectRatio.width, image.height
    )
    // The style comes from the concept itself: its shadow, outline and filters are converted
    // through the conceptstyle helpers, and a missing lock flag is passed on through orFalse.
    return EditorMenuImageItem(
        layerId, uri, label, transformInfo, isLocked.orFalse(),
        shadow = toLayerShadow(), outline = toLayerOutline(), filters = toLayerFilters(),
        isRemovedBackground = isRemovedBackground
    )
}
