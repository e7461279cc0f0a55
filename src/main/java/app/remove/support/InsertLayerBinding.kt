package app.remove.support

import android.view.View

/**
 * The views of insert_new_layer_bottom_sheet_fragment (the insert-layer sheet, app.insertlayer.InsertLayerBottomSheet),
 * set one by one as the sheet looks them up; [kind] 0 is that sheet's layout.
 */
class InsertLayerBinding(val kind: Int) {
    lateinit var root: View
    lateinit var rootLayout: View
    lateinit var btnDone: View
    lateinit var btnExpand: View
    lateinit var ivBack: View
    lateinit var ivClose: View
    lateinit var llBottomTab: View
    lateinit var rcvTab: View
    lateinit var title: View
    lateinit var titleFullScreen: View
    lateinit var viewIndicator: View
    lateinit var viewpager: View
}
