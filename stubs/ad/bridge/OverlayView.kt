// Stand-in for the AdColony SDK's overlay image of an ad page (R8-renamed into the app's ad.bridge package): an ImageView
// placed by its page's messages (ViewActionHandler: shown/hidden, moved and sized, its picture file set). Its place and
// size (posX, posY, viewWidth, viewHeight), whether it is anchored at its bottom-right corner, its file and its id;
// handlesEvent(view, event): the message names this view's id. No ad page runs here, so no message reaches one.
package ad.bridge

import android.content.Context
import android.widget.ImageView

class OverlayView(context: Context, @JvmField val overlayId: Int = 0) : ImageView(context) {
    @JvmField var posX = 0
    @JvmField var posY = 0
    @JvmField var viewWidth = 0
    @JvmField var viewHeight = 0
    @JvmField var alignBottomRight = false
    @JvmField var filePath: String? = null

    companion object {
        @JvmStatic
        fun handlesEvent(view: OverlayView, event: AdEvent): Boolean = event.params.getInt("id") == view.overlayId
    }
}
