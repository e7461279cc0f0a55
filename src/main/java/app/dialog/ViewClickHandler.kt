package app.dialog

import android.view.View

/**
 * A dialog's click handed on as a function of the clicked view (the app's missing class, written from its caller:
 * ClickActionListener kind 23 invokes it with the view). Nothing in the tree makes one yet.
 */
fun interface ViewClickHandler {
    operator fun invoke(view: View)
}
