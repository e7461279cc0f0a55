/*
 * Adds one token-checked call that turns on the web view's eventMessaging flag.
 */
package ad.bridge

import android.webkit.JavascriptInterface

class EventMessageBridge(val eventWebView: JsWebView) : MessageBridgeBase(eventWebView) {

    @JavascriptInterface
    fun enable_event_messaging(arg: String?) {
        if (arg == eventWebView.token) {
            eventWebView.eventMessaging = true
        }
    }
}
