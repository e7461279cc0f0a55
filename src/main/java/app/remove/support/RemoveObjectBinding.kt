/*
 * Holds the remove-object screen's views as read-only properties, each passed in ready-made in
 * declared order; the class looks nothing up itself. Four of them are ViewStub: a stub inflates
 * its layout only when inflate() is called or it is made visible, and then leaves the hierarchy,
 * so these properties keep the stub and never the view it becomes. Several parameters share View
 * or ViewStub types, so swapped arguments compile but bind the wrong views.
 */
package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/**
 * View binding of layout/activity_remove_object.xml (RemoveObjectActivity), its views in the order
 * ViewBindingFactory's case 7 passes them, named as the screen reads them.
 */
class RemoveObjectBinding(
    val root: ConstraintLayout,
    val autoAiToolView: AutoAiToolView,
    val bottomBar: EditorBottomBar,
    val controlPanelView: BottomToolsView,
    val btnPreview: ImageButton,
    val ivMiniMap: MiniMapImageView,
    val removalTooltipAnchor: View,
    val tutorialStub: ViewStub,
    val suggestionMessageViewStub: ViewStub,
    val brushControlBar: VelvaVelSwitchView,
    val velvaVelTooltipAnchor: ViewStub,
    val tabTooltipAnchor: FrameLayout,
    val topAppBar: EditorTopAppBar,
    val turnOnVelvaVelViewStub: ViewStub,
    val manualToolsView: ManualToolsView,
    val toggleRemoveObjectMenu: View,
    val brushTooltipAnchor: View,
    val maskView: IxveLioPadView,
) {
    /**
     * The factory receives only the inflater's context; the cast throws ClassCastException if
     * invoke returns something other than this class for kind 7.
     */
    companion object {
        /** ViewBindingFactory kind 7 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): RemoveObjectBinding =
            app.binding.ViewBindingFactory(inflater.context, 7).invoke() as RemoveObjectBinding
    }
}
