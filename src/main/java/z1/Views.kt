/*
 * Sets a view's visibility to VISIBLE through an extension function.
 */
package z1

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}
