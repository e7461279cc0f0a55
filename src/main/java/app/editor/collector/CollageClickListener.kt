package app.editor.collector

import android.view.View
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

/**
 * A click on the collage screen's views, written from its one caller, CollageViewInitializer kind 0: [kind] 1 is
 * the OK of the overlay that binding holds (a LinearLayout root that swallows taps, with btn_ok and icon_lottie):
 * the overlay goes. No screen of the tree inflates that overlay yet.
 */
class CollageClickListener(private val activity: PhotoCollageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (view.parent as? View)?.visibility = View.GONE
    }
}
