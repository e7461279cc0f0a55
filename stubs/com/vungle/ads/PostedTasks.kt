// Stand-ins for Vungle SDK internals (com.vungle.ads p_2 and s_2, its ad objects, and f1_2, its error): p_2.a and
// s_2.a.e are their posted listener calls with an error (TaskRunnable kinds 28 and the last one). No Vungle SDK runs
// here, so no Vungle ad is made and nothing is posted.
package com.vungle.ads

class f1_2(message: String? = null) : Exception(message)

class p_2 {
    companion object {
        @JvmStatic fun a(ad: p_2, error: f1_2) {}
    }
}

class s_2 {
    companion object a {
        @JvmStatic fun e(ad: s_2, error: f1_2) {}
    }
}
