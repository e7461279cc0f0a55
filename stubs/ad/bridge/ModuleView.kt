// Stand-in for the AdColony SDK's ad web view module (R8-renamed into the app's ad.bridge package):
// dispatch(view, event, task) runs the task for the event on the view's thread; destroyed: its teardown was
// posted (DispatchTask). AdSubView: a module of another kind, whose reset blanks its page; WebViewClientImpl: the
// web view client a module gets for its last (blank) page.
package ad.bridge

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

open class ModuleView(context: Context) : WebView(context) {
    @JvmField var destroyed = false

    companion object {
        @JvmStatic
        fun dispatch(view: ModuleView, event: AdEvent, task: Runnable) {
            view.post(task)
        }
    }
}

class AdSubView(context: Context) : ModuleView(context) {
    companion object {
        @JvmStatic
        fun reset(view: AdSubView) {
            view.stopLoading()
            view.loadUrl("about:blank")
        }
    }
}

class WebViewClientImpl(@JvmField val view: ModuleView, @JvmField val kind: Int) : WebViewClient()
