// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.load.c_2, the ad loader, and its download listener c; c.a(file, listener, request, loader) handles a finished asset download). No Vungle SDK runs here, so no asset is downloaded.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.i_2
import java.io.File

class c_2 {
    class c {
        companion object {
            @JvmStatic
            fun a(file: File, listener: c, request: i_2, loader: c_2) {}

            /** A failed asset download (DispatchRunnable kind 12). */
            @JvmStatic
            fun b(request: i_2?, loader: c_2?, result: com.vungle.ads.internal.downloader.a_2?) {}
        }
    }
}
