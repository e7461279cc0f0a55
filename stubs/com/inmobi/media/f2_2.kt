// Stand-in for an InMobi SDK internal (com.inmobi.media.f2_2): c(url, followRedirect, telemetry) fires a tracking URL. No InMobi SDK runs here, so there is no ad whose URL it would fire.
package com.inmobi.media

object f2_2 {
    @JvmStatic
    fun c(url: String?, followRedirect: Boolean, telemetry: c5_2?) {}
}
