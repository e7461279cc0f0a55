package app.editor.collector

import android.net.Uri
import app.editor.FilterState
import collage.CollageItemData
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.PhotoCollageRatioItem

/**
 * What the collage screen shows (PhotoCollageViewModel.editorState): the layout template and ratio, the
 * border's width and corner radius, the background, the whole collage's filter and adjustment, each cell's
 * own changes ([transforms]) and the cell being edited.
 */
data class PhotoCollageState(
    val template: Template? = null,
    val ratio: PhotoCollageRatioItem = PhotoCollageRatioItem.RATIO_1_1,
    val borderWidth: Float = 8f,
    val cornerRadius: Float = 0f,
    val background: Background = ColorBackground("#FFFFFF"),
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
    val transforms: List<CollageItem> = emptyList(),
    val selectedItem: CollageItemData? = null,
)

/** One cell's own changes: a replaced photo, its turn and flips, its filter and adjustment. */
data class CollageItem(
    val id: String,
    val uri: Uri? = null,
    val rotation: Float = 0f,
    val isFlippedHorizontal: Boolean = false,
    val isFlippedVertical: Boolean = false,
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
)

/** The collage's background: a colour (#RRGGBB), an image, or none. */
sealed interface Background

/** The background menu's name of [Background]. */
typealias Background2 = Background

data class ColorBackground(val color: String) : Background

data class ImageBackground(val source: ImageGraphicShape) : Background {
    /** The background menu reads the image under this name. */
    val image: ImageGraphicShape get() = source
}

object EmptyBackground : Background

/** Which kind of background the background menu shows. */
enum class ColorState { Color, Gradient, Image }

/** Saving the collage: idle, under way, failed, or saved to the gallery. */
sealed interface SaveState

object SaveIdleState : SaveState

object SaveLoadingState : SaveState

class SaveFailureState : SaveState

data class SaveSuccessState(val result: SaveImageResult) : SaveState
