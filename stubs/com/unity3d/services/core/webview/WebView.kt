// Stand-in for the Unity Ads SDK's web view (com.unity3d.services.core.webview.WebView): a(view, script, callback)
// evaluates the script in the view (DispatchRunnable kind 10). No Unity Ads SDK runs here, so none is made.
package com.unity3d.services.core.webview

import android.content.Context
import android.webkit.ValueCallback

class WebView(context: Context) : android.webkit.WebView(context) {
    companion object {
        @JvmStatic
        fun a(view: WebView?, script: String?, callback: ValueCallback<String>?) {
            if (view != null && script != null) view.evaluateJavascript(script, callback)
        }
    }
}
