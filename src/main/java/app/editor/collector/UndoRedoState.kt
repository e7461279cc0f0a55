/*
 * Holds one undo/redo snapshot of the collage's template, ratio, borders, background, filters and
 * item transforms. Data class equality lets saveUndoState skip a snapshot equal to the current
 * top.
 */
package app.editor.collector

import app.editor.FilterState
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.PhotoCollageRatioItem as RatioItem
import ixvelio.app.remove.melvovan.data.template.Template

data class UndoRedoState(
    val selectedRatio: RatioItem,
    val selectedTemplate: Template,
    val borderWidth: Float,
    val cornerRadius: Float,
    val background: Background,
    val filterState: FilterState?,
    val adjustState: AdjustState?,
    val transforms: List<CollageItem>,
)
