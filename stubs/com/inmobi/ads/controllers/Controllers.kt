// Stand-ins for InMobi's R8-renamed ad unit controllers (com.inmobi.ads.controllers a_2, the ad unit, and e_2, its
// controller): a_2.a runs an action posted for the unit, e_2.u tells the unit its request failed (DispatchRunnable
// kinds 25 and 26). No InMobi SDK runs here, so no ad unit is made and nothing is posted.
package com.inmobi.ads.controllers

import app.functions.Action
import app.functions.DialogCallback
import com.inmobi.ads.InMobiAdRequestStatus

class a_2 {
    companion object {
        @JvmStatic
        fun a(unit: a_2?, action: Action?, callback: DialogCallback?) {}
    }
}

class e_2 {
    companion object {
        @JvmStatic
        fun u(unit: a_2?, controller: e_2?, status: InMobiAdRequestStatus?) {}
    }
}
