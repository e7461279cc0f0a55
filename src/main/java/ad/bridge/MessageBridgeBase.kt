/*
 * Calls page JavaScript makes on a JsWebView to pull queued messages, push incoming ones and
 * enable reverse messaging, each acting only when its token matches.
 */
package ad.bridge

import android.webkit.JavascriptInterface
import editor.MessageQueue
import org.json.JSONArray

abstract class MessageBridgeBase(val webView: JsWebView) {

    @JavascriptInterface
    fun pull_messages(arg: String?): String {
        // Returns "[]" on token mismatch, empty queue or disabled messages; any non-empty queue is
        // replaced under the lock, dropping disabled messages.
        var string = "[]"
        if (arg == webView.token) {
            synchronized(webView.lock) {
                if ((webView.queue.messages as JSONArray).length() > 0) {
                    if (webView.getEnableMessages()) {
                        string = webView.queue.toString()
                    }
                    webView.queue = MessageQueue(9)
                }
            }
        }
        return string
    }

    @JavascriptInterface
    fun push_messages(arg1: String?, arg2: String?) {
        if (arg2 == webView.token) {
            JsWebView.deliver(webView, arg1)
        }
    }

    @JavascriptInterface
    fun dispatch_messages(arg1: String?, arg2: String?) {
        if (arg2 == webView.token) {
            JsWebView.deliver(webView, arg1)
        }
    }

    @JavascriptInterface
    fun enable_reverse_messaging(arg: String?) {
        if (arg == webView.token) {
            webView.reverseMessaging = true
        }
    }
}
