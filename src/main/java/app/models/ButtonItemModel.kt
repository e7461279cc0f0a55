package app.models

import android.view.View

/** A button item of a list (the app's missing class, written from its caller: CallbackDispatcher kind 11 runs its click listener). */
class ButtonItemModel {
    var clickListener: View.OnClickListener? = null
}
