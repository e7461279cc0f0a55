// Stand-in for the Unity Ads SDK's scar bidding manager (com.unity3d.services.ads.gmascar.managers): a(manager,
// signals) and b(manager, message) are its posted results of a signals collection (TaskRunnable kinds 24, 25). No
// Unity Ads SDK runs here, so no signals are collected.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

open class BiddingBaseManager {
    companion object {
        @JvmStatic fun a(manager: BiddingBaseManager, signals: BiddingSignals) {}

        @JvmStatic fun b(manager: BiddingBaseManager, message: String) {}
    }
}
