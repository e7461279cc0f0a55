// Stand-in for the AdColony SDK's ad web view (R8-renamed into the app's ad.bridge package): the
// page's message token, the queue of messages waiting for the page, and the messaging switches.
// No ad SDK runs here, so no page ever sends messages; deliver() takes the page's JSON array and
// hands nothing on, as no native module listens. A web view module (ModuleView) with its ids.
package ad.bridge

import android.content.Context
import editor.MessageQueue
import org.json.JSONArray

open class JsWebView(context: Context) : ModuleView(context) {
    var token: String = ""
    val lock = Any()
    var queue = MessageQueue(9)
    private var messagesEnabled = false
    var eventMessaging = false
    var reverseMessaging = false

    fun getEnableMessages(): Boolean = messagesEnabled

    private var moduleId = 0
    private var adcModuleId = 0

    /** Its id among the SDK's modules and its id in the module registry. */
    fun getModuleId(): Int = moduleId
    fun getAdcModuleId(): Int = adcModuleId

    companion object {
        @JvmStatic
        fun deliver(webView: JsWebView, messages: String?) {
            if (messages != null) JSONArray(messages)
        }
    }
}
