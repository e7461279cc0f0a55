package layouts

import android.view.View

/**
 * The app's R8-merged view binding of six views ([kind] tells the layouts apart; 6 = the editor's filter
 * item: root, picture, progress, selected mark, setting icon, title). Its readers take the picture as
 * [third], the progress as [fourth], the selected mark as [fifth], the setting icon as [second] and the
 * title as [sixth], so the slots are named in that order.
 */
class SixViewBinding(
    val root: View,
    val third: View,
    val fourth: View,
    val fifth: View,
    val second: View,
    val sixth: View,
    val kind: Int,
)
