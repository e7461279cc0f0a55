// Stand-in for the AdColony SDK's ad web view module (R8-renamed into the app's ad.bridge package):
// dispatch(view, event, task) runs the task for the event on the view's thread.
package ad.bridge

import android.content.Context
import android.webkit.WebView

open class ModuleView(context: Context) : WebView(context) {
    companion object {
        @JvmStatic
        fun dispatch(view: ModuleView, event: AdEvent, task: Runnable) {
            view.post(task)
        }
    }
}
