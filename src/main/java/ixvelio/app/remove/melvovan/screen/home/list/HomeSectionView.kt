package ixvelio.app.remove.melvovan.screen.home.list

import androidx.fragment.app.Fragment

/**
 * A home section's action (ClickActionHandler kind 3): navigates from its [host] fragment, then
 * [onActionHandled] runs what the section was given for it.
 */
class HomeSectionView(val host: Fragment, private val onHandled: () -> Unit = {}) {
    fun onActionHandled() = onHandled()
}
