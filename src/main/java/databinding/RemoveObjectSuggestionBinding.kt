package databinding

import android.view.View

/** The remove-object screen's suggestion view binding (app.auth.MiscLambda1 kinds 27 and up bind it): its root. */
class RemoveObjectSuggestionBinding(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): RemoveObjectSuggestionBinding = RemoveObjectSuggestionBinding(view)
    }
}
