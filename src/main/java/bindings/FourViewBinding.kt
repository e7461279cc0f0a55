package bindings

import android.view.View

/**
 * The app's R8-merged view binding of four views ([kind] tells the layouts apart; 5 = the template menu's
 * loading view: root, shimmer, retry button, retry row). Its readers take the retry row as [third] and the
 * button as [fourth], so the slots are named in that order.
 */
class FourViewBinding(
    val root: View,
    val second: View,
    val fourth: View,
    val third: View,
    val kind: Int,
)
