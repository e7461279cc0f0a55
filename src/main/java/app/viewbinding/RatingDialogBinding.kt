package app.viewbinding

import android.view.View

/**
 * The rating dialog's views, filled in by RatingDialogFragment once it has checked the layout has
 * them all. kind names the layout; only the rating dialog (0) exists.
 */
class RatingDialogBinding(val kind: Int) {
    var btnClose: View? = null
    var btnExit: View? = null
    var btnRate: View? = null
    var btnStar1: View? = null
    var btnStar2: View? = null
    var btnStar3: View? = null
    var btnStar4: View? = null
    var btnStar5: View? = null
    var lottieStar: View? = null
}
