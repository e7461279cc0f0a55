// Stand-in for the AdMob Facebook mediation adapter's native ad (R8-renamed mediation.NativeAdHolder): the
// callback AdMob gave it for the loaded ad (MediationNativeAdCallback, onVideoComplete). No ad loads here, so the
// callback stays null.
package mediation

class NativeAdHolder {
    @JvmField
    var nativeAdCallback: NativeAdCallback? = null

    interface NativeAdCallback {
        fun onVideoComplete()
    }
}
