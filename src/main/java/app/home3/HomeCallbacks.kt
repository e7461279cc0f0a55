/*
 * Dispatches one untyped callback value according to the eventType fixed at construction. Banner
 * events carry a String, video-enhancer and collage events carry a Boolean, and every other code
 * carries an EditorService whose key goes to handleServiceClick.
 */
package app.home3

import services.EditorService
import app.media.MediaType
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.RenraLixIntents

class HomeCallbacks(private val host: HomeNavigator, private val eventType: kotlin.Int) : (Any) -> Unit {
    override fun invoke(o: Any) {
        // A payload of the wrong type for its code throws ClassCastException.
        when (eventType) {
            0 -> host.openTopBanner(o as String)
            1 -> host.openTopBanner(o as String)
            2 -> if (o as Boolean) host.activity.openVideoEnhancer()
            3 -> if (o as Boolean) {
                val config = RenraLixConfig("photo_collage", MediaType.PHOTO, SelectionType.Multiple(2, 9), true, false)
                host.activity.startActivity(RenraLixIntents.createIntent(host.activity, config, null))
            }
            else -> host.handleServiceClick((o as EditorService).key, null)
        }
    }
}
