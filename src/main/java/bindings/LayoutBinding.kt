package bindings

import android.view.View

/**
 * A view binding several layouts share (R8 merged them), its views set one by one; [kind] tells
 * which layout it holds: 0 = dialog_fragment_add_text (AddTextDialogFragment), 3 = home_top_action_view
 * (HomeTopActionView: its root, then the add-background and stock-library buttons).
 */
class LayoutBinding(@JvmField val kind: Int) {
    constructor(root: View, btnAddBg: View, btnStockLibrary: View, kind: Int) : this(kind) {
        this.root = root
        this.btnAddBg = btnAddBg
        this.btnStockLibrary = btnStockLibrary
    }

    var root: View? = null
    var btnAddBg: View? = null
    var btnStockLibrary: View? = null
    var btnClose: View? = null
    var edtText: View? = null
    var gravityCenter: View? = null
    var gravityEnd: View? = null
    var gravityStart: View? = null
    var llBottomKeyboard: View? = null
    var llBottomList: View? = null
    var rcvStyles: View? = null
    var rcvStylesShort: View? = null
    var sliderTextSize: View? = null
    var tvCancel: View? = null
    var tvDone: View? = null
}
