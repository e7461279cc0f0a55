// Stand-ins for InMobi SDK internals that load an ad's parts on the SDK's threads (com.inmobi.media m6_2, e6_2, sc_2, d_2, tc);
// m6_2.a(loader, context) is TaskRunnable kind 5. No InMobi SDK runs here, so no ad is loaded.
package com.inmobi.media

import android.content.Context
import com.inmobi.commons.core.configs.AdConfig

class e6_2

class d_2

class tc

class m6_2 {
    companion object {
        @JvmStatic
        fun a(loader: m6_2, context: Context, url: String, request: e6_2) {}

        @JvmStatic
        fun a(loader: m6_2, context: Context) {}
    }
}

object sc_2 {
    @JvmStatic
    fun b(unit: d_2, config: AdConfig, request: tc, telemetry: c5_2) {}
}
