package app.editor

import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

/**
 * Cut to build early: the adjust menu's binding (its root, list and slider), which R8 merged into
 * app.track.Wrapper (kind 21 keeps the slider as target), until Wrapper compiles.
 */
class AdjustMenuViewBinding(val root: AdjustMenuView, val menu: EpoxyRecyclerView, val target: SnapSlider)
