// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.util.i_2): a(url, helper, callback) is its posted result
// of an url's handling (DispatchRunnable kind 15). No Vungle SDK runs here, so nothing is posted.
package com.vungle.ads.internal.util

import app.functions.DialogCallback

class i_2 {
    companion object {
        @JvmStatic fun a(url: String?, helper: i_2?, callback: DialogCallback?) {}
    }
}
