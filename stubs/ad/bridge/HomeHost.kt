// Stand-in for an R8-merged task class of the AdColony SDK (ad.bridge.HomeHost): answers an ad page's info message.
// Kind 0 (run on the main thread) answers with the SDK's launch metadata, kind 1 (run on the SDK's worker pool) with
// the device info. No ad SDK runs here (LaunchInfo has nothing to report), so both answers are empty.
package ad.bridge

import app.melvovan.compose.SharedHelpers

class HomeHost(@JvmField val event: AdEvent, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val info = SharedHelpers.getAdsManager().getLaunchInfo()
        val answer = if (kind == 0) info.getMetadata() else info.getBaseInfo()
        event.reply(answer).send()
    }
}
