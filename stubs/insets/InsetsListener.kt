// Stand-ins for AndroidX core's OnApplyWindowInsetsListener and the WindowInsetsCompat it is handed, under the
// R8-renamed names the merged class app.adapters.ObjectAdapter uses: InsetsSnapshot holds the insets (its left,
// top and right system-bar insets), SizeSheetContinuation's onApplyInsets answers with the insets left over.
package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

class InsetsSnapshot(@JvmField val insets: WindowInsetsCompat) {
    fun leftInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left

    fun topInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    fun rightInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right
}

fun interface SizeSheetContinuation {
    fun onApplyInsets(view: View, windowInsetsCompat: InsetsSnapshot): InsetsSnapshot
}
