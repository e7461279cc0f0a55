// Stand-in for an InMobi SDK internal (com.inmobi.media.f2_2): c(url, followRedirect, telemetry) fires a tracking URL;
// a(...) and b_2.a(...) are its posted parts (TaskRunnable kind 1, DispatchRunnable kind 0). No InMobi SDK runs here, so
// there is no ad whose URL it would fire.
package com.inmobi.media

object f2_2 {
    @JvmStatic
    fun c(url: String?, followRedirect: Boolean, telemetry: c5_2?) {}

    @JvmStatic
    fun a(target: d2_2, telemetry: c5_2) {}

    class b_2 {
        companion object {
            @JvmStatic
            fun a(target: d2_2?, request: b_2?, handler: android.os.Handler?) {}
        }
    }
}
