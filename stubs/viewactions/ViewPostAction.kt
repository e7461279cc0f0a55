// Stand-in for an R8-merged Runnable posted to a view: kind 0 shows the soft keyboard for the focused view.
package viewactions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewPostAction(@JvmField val kind: Int, @JvmField val view: View) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }
}
