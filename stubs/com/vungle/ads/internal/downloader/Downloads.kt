// Stand-ins for Vungle SDK downloader internals (com.vungle.ads.internal.downloader h_2, the asset downloader; g_2,
// a download's listener; a_2, a finished download's result): h_2.a is its posted download start (DispatchRunnable
// kind 11). No Vungle SDK runs here, so nothing is downloaded.
package com.vungle.ads.internal.downloader

class a_2

interface g_2

class h_2 {
    companion object {
        @JvmStatic fun a(downloader: h_2?, request: i_2?, listener: g_2?) {}
    }
}
