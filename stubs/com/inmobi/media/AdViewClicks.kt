// Stand-ins for InMobi SDK internals (com.inmobi.media.c7_2, p4, p8_2): the click handlers of InMobi's own ad
// views (a(handler, view)). No InMobi SDK runs here and no InMobi ad is ever shown (ads fail to load), so none of
// these is ever made; each hands the click to the ad view's action it was made with.
package com.inmobi.media

import android.view.View

open class c7_2(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic fun a(handler: c7_2, view: View) = handler.action(view)
    }
}

open class p4(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic fun a(handler: p4, view: View) = handler.action(view)
    }
}

open class p8_2(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic fun a(handler: p8_2, view: View) = handler.action(view)
    }
}
