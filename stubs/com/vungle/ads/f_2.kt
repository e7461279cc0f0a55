// Stand-in for a Vungle SDK internal (com.vungle.ads.f_2: its init steps a, b, c). No Vungle SDK runs here.
package com.vungle.ads

object f_2 {
    @JvmStatic fun a() {}
    @JvmStatic fun b() {}
    @JvmStatic fun c() {}
}
