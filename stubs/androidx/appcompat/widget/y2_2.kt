// Stand-in for an R8-merged class under an AppCompat package name that holds several of the app's
// TextWatcher lambdas in one, picked by kind. Kind 3: the add-text dialog's field, which keeps an
// all-caps style's text in capitals as it is typed (applyStyle only capitalises on a style switch).
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment

class y2_2(private val owner: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> {
                val dialog = owner as AddTextDialogFragment
                val text = s?.toString() ?: return
                if (dialog.selectedStyle.allCaps && text != text.uppercase()) {
                    s.replace(0, s.length, text.uppercase())
                }
            }
        }
    }
}
