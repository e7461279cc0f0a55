// Stand-ins for the Vungle SDK's ad types (vungle-ads, an AAR no registry serves as a jar): an ad, its error, and
// the R8-renamed ad listener (e0_2). No Vungle ad loads here.
package com.vungle.ads

open class BaseAd(@JvmField val placementId: String)

class VungleError(@JvmField val code: Int, override val message: String) : Exception(message)

interface e0_2 {
    fun onAdImpression(ad: BaseAd)
    fun onAdClicked(ad: BaseAd)
    fun onAdStart(ad: BaseAd)
    fun onAdLoaded(ad: BaseAd)
    fun onAdFailedToLoad(ad: BaseAd, error: VungleError)
    fun onAdFailedToPlay(ad: BaseAd, error: VungleError)
    fun onAdLeftApplication(ad: BaseAd)
    fun onAdEnd(ad: BaseAd)
}
