// Stand-in for an R8-merged class under a Material date-picker package name that holds several of
// the app's OnFocusChangeListener lambdas in one, picked by kind. Kind 4: the add-text dialog's
// field; losing focus turns editing off and shows the style list (AddTextDialogFragment.disableEditing).
package com.google.android.material.datepicker

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment

class i_2(private val owner: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            4 -> if (!hasFocus) (owner as AddTextDialogFragment).disableEditing()
        }
    }
}
