// Stand-ins for InMobi SDK internals run as background tasks (com.inmobi.media cc_2, id_2, ka, l3_2: config, telemetry and session work). No InMobi SDK runs here, so each has nothing to do.
package com.inmobi.media

object cc_2 {
    @JvmStatic fun g() {}
}

object id_2 {
    @JvmStatic fun b() {}
}

object ka {
    @JvmStatic fun c() {}
}

object l3_2 {
    @JvmStatic fun s() {}
    @JvmStatic fun u() {}
    @JvmStatic fun w() {}
    @JvmStatic fun y() {}
}
