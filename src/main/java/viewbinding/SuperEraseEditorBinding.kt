package viewbinding

import android.view.View
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/** The views of fragment_super_erase_editor.xml that the walkthrough's editor binds. */
class SuperEraseEditorBinding(
    val root: View,
    val bottomToolsView: View,
    val btnRedo: View,
    val btnUndo: View,
    val imgBack: View,
    val velvaVelSwitchView: View,
    val tvSave: View,
    val vRemove: View,
    val vSnapPad: View,
) {
    /** The pad and the Remove button under the names the editor's state collector reads them by. */
    val padView get() = vSnapPad as IxveLioPadView
    val removeButton get() = vRemove as RemoveObjectButton
}
