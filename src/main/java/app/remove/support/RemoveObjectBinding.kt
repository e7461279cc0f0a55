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
    companion object {
        fun inflate(inflater: LayoutInflater): RemoveObjectBinding {
            val view = inflater.inflate(R.layout.activity_remove_object, null, false)
            return RemoveObjectBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.auto_ai_tool_view),
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.bottom_tools_view),
                view.findViewById(R.id.btnPreview),
                view.findViewById(R.id.minimap),
                view.findViewById(R.id.removalToolTipAnchor),
                view.findViewById(R.id.stubTutorial),
                view.findViewById(R.id.suggestion_message_view_stub),
                view.findViewById(R.id.super_erase_switch_view),
                view.findViewById(R.id.super_erase_tooltip_view_stub),
                view.findViewById(R.id.tool_setup),
                view.findViewById(R.id.topAppBar),
                view.findViewById(R.id.turn_on_super_erase_view_stub),
                view.findViewById(R.id.vEditor),
                view.findViewById(R.id.vRemove),
                view.findViewById(R.id.vSliderSize),
                view.findViewById(R.id.vSnapPad),
            )
        }
    }
}
