package ui

import android.view.View

/** Readies a screen's instruction views: the close button hides the instruction it sits in. */
object ImageLoader {
    @JvmStatic
    fun prepareView(view: View) {
        view.setOnClickListener { (it.parent as? View)?.visibility = View.GONE }
    }
}
