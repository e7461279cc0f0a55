package app.editor.collector

import app.editor.FilterState
import collage.CollageCallbacks
import editor.collage.click.CollageSubMenuCallbacks
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentCallbacks
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSetting
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.screen.photocollage.bottommenu.background.BackgroundMenuCallbacks
import kotlinx.coroutines.flow.update

/**
 * What the collage canvas and the background menu report, handed to their screen: a tapped cell becomes the one
 * being edited; a picked colour becomes the background (none: no background); a picked filter colours the
 * collage at full strength (Original: none); an adjustment let go of adjusts it (kept for undo). The photo being
 * edited takes its own filter and adjustment from its menu's panels (cellFilterListener, cellAdjustCallbacks).
 */
class CollageCallbacksAdapter(val activity: PhotoCollageActivity) : CollageCallbacks, BackgroundMenuCallbacks, LutFilterMenuView.Listener, AdjustmentCallbacks,
    CollageSubMenuCallbacks {
    /** The image list reads the screen under this name. */
    val owner: PhotoCollageActivity get() = activity

    override fun onSelectCollageViewOf(id: String) {
        val viewModel = owner.viewModel
        viewModel.selectItem(viewModel.collageCells.value.firstOrNull { it.id == id })
    }

    override fun setBackgroundColor(color: String?) {
        if (color != null) owner.viewModel.setBackgroundColor(color)
        else owner.viewModel.editorState.update { it.copy(background = EmptyBackground) }
    }

    override fun onFilterSelected(item: LUTItem?) {
        owner.viewModel.applyFilter(item?.let { FilterState(it, 100f, null) })
    }

    override fun onAdjustmentSelected(adjustment: AdjustmentSetting) {}

    override fun onAdjustmentValueChanged(adjustment: AdjustmentSetting) {}

    override fun onItemsChanged(items: List<app.adjust.AdjustItem>) {
        val adjustState = owner.binding.bottomMenu.adjustMenu.adjustState
        if (owner.viewModel.editorState.value.adjustState == adjustState) return
        owner.viewModel.editorState.update { it.copy(adjustState = adjustState) }
        owner.viewModel.saveUndoState()
    }

    val cellFilterListener = LutFilterMenuView.Listener { item ->
        val cell = owner.viewModel.getSelectedItem() ?: return@Listener
        owner.viewModel.updateItem(cell.copy(filterState = item?.let { FilterState(it, 100f, null) }))
        owner.viewModel.saveUndoState()
    }

    val cellAdjustCallbacks = object : AdjustmentCallbacks {
        override fun onAdjustmentSelected(adjustment: AdjustmentSetting) {}

        override fun onAdjustmentValueChanged(adjustment: AdjustmentSetting) {}

        override fun onItemsChanged(items: List<app.adjust.AdjustItem>) {
            val cell = owner.viewModel.getSelectedItem() ?: return
            val adjustState = owner.binding.adjustLayout.adjustMenuView.adjustState
            if (cell.adjustState == adjustState) return
            owner.viewModel.updateItem(cell.copy(adjustState = adjustState))
            owner.viewModel.saveUndoState()
        }
    }
}

/** The collage screen's callbacks as the per-photo menu's click listener reads them. */
typealias PhotoCollageHost = CollageCallbacksAdapter
