// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.load.d_2, an ad loader's request step; its companion
// a): a(loader, error, callback) and b(call, callback, loader) are its posted failure and answer handling
// (DispatchRunnable kinds 13 and 14). No Vungle SDK runs here, so no request is made.
package com.vungle.ads.internal.load

import adloading.ErrorCallback

class d_2 {
    companion object a {
        @JvmStatic fun a(loader: d_2?, error: Throwable?, callback: ErrorCallback?) {}

        @JvmStatic fun b(call: com.vungle.ads.internal.network.e_2?, callback: ErrorCallback?, loader: d_2?) {}
    }
}
