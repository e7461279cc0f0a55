package viewbinding

import android.view.View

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
)
