// Stand-ins for InMobi SDK internals whose work the app's merged runnables (app.callbacks.TaskRunnable and
// DispatchRunnable) run on a thread or handler: each a(...) / b(...) is the posted part of one of the SDK's objects
// (its ad units, renderers, config, telemetry and unified id fetches), handed the object and the values it posts.
// No InMobi SDK runs here (its start fails, no InMobi ad loads), so none of these objects is ever made and no such
// task is posted; each does nothing but v1_2.a, which draws the view on the canvas and counts the latch down.
package com.inmobi.media

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

class bc_2 {
    companion object {
        @JvmStatic fun a(target: bc_2, value: Any?) {}
    }
}

class d2_2

class d8_2

class f_2

class h6_2

class i7_2 {
    companion object {
        @JvmStatic fun a(target: i7_2, value: yc_2) {}
    }
}

class i8

class j8_2

class ja_2 {
    companion object {
        @JvmStatic fun a(target: ja_2?, value: h6_2?, json: JSONObject?) {}
    }
}

class la_2 {
    companion object {
        @JvmStatic fun a(target: la_2, value: String) {}
    }
}

object m3_2 {
    @JvmStatic fun a(insets: WindowInsets, context: Context) {}
}

class o8_2

object ob_2 {
    @JvmStatic fun b(url: String, params: Map<*, *>) {}
}

class p5_2 {
    companion object {
        @JvmStatic fun a(target: p5_2?, value: la_2?, context: Context?) {}
    }
}

class q7_2 {
    companion object {
        @JvmStatic fun a(value: Any?, target: q7_2) {}
    }
}

class ra_2 {
    companion object {
        @JvmStatic fun a(target: ra_2, value: ta_2) {}
    }
}

object s8_2 {
    @JvmStatic fun a(target: i8, value: j8_2) {}
}

class t1_2 {
    companion object {
        @JvmStatic fun a(target: t1_2, value: u1_2) {}
    }
}

class ta_2

class u1_2

class v5_2 {
    companion object {
        @JvmStatic fun a(target: v5_2, value: o8_2) {}
    }
}

object v1_2 {
    /** Draws [view] on [canvas] (on the view's thread), then lets the waiting thread go on. */
    @JvmStatic
    fun a(view: View?, canvas: Canvas?, latch: CountDownLatch?) {
        if (view != null && canvas != null) view.draw(canvas)
        latch?.countDown()
    }
}

class v7_2 {
    companion object {
        @JvmStatic fun a(target: v7_2?, value: d8_2?, parent: ViewGroup?) {}
    }
}

object x0_2 {
    @JvmStatic fun b(target: f_2, value: String) {}
}

class yc_2

object gc_2 {
    /** Tells the unified id listener of the fetch's result (the ids, or the error). */
    @JvmStatic
    fun b(listener: InMobiUnifiedIdInterface?, ids: JSONObject?, error: Error?) {
        listener?.onFetchCompleted(ids, error)
    }
}
