package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.graphics.RectF
import android.net.Uri
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import uw.EditorMenuItem

/** An image layer: its picture, title, place on the canvas and style. */
data class EditorMenuImageItem(
    override val layerId: Int,
    val uri: Uri,
    val title: String?,
    override val transformInfo: LayerTransformInfo,
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val filters: List<*> = emptyList<Any>(),
    val isRemovedBackground: Boolean = false,
    val isShapeApplied: Boolean = false,
    val shape: ImageGraphicShape? = null,
    val isCropped: Boolean = false,
    val cropRect: RectF? = null,
    val isGraphic: Boolean = false,
    val color: String? = null,
    val isSample: Boolean = false,
    val isAutoLightOn: Boolean = false,
    /** The retouched (auto light) picture, shown while [isAutoLightOn]. */
    val autoLightUri: Uri? = null,
    /** A template slot the user's photo fills ([isReplaced] once it has), and whether it keeps the photo's background. */
    val isReplaceable: Boolean = false,
    val isReplaced: Boolean = false,
    val isVariation: Boolean = false,
) : EditorMenuItem {
    /** The item as AppHelpers' menu-item builders name its fields: zPosition is the layer id, mask its filters. */
    constructor(
        imageUri: Uri,
        name: String?,
        zPosition: Int,
        transformInfo: LayerTransformInfo,
        isLocked: Boolean = false,
        isVisible: Boolean = true,
        outline: LayerOutline = LayerOutline.None,
        shadow: LayerShadow = LayerShadow.None,
        isReplaceable: Boolean = false,
        isReplaced: Boolean = false,
        isGraphic: Boolean = false,
        backgroundColor: String? = null,
        isAutoLightOnImage: Boolean = false,
        autoLightImage: Uri? = null,
        isVariation: Boolean = false,
        mask: List<*> = emptyList<Any>(),
    ) : this(
        zPosition, imageUri, name, transformInfo, isLocked, isVisible, shadow, outline, mask,
        isGraphic = isGraphic, color = backgroundColor, isAutoLightOn = isAutoLightOnImage, autoLightUri = autoLightImage,
        isReplaceable = isReplaceable, isReplaced = isReplaced, isVariation = isVariation,
    )
}

/** A text layer: its text and style, place on the canvas and effects. */
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo,
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val filters: List<*> = emptyList<Any>()
) : EditorMenuItem

/** The canvas background: a picture (uri) or a plain colour. */
data class EditorMenuBackgroundItem(
    override val layerId: Int,
    val uri: Uri? = null,
    val color: Int? = null,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val filters: List<*> = emptyList<Any>()
) : EditorMenuItem
