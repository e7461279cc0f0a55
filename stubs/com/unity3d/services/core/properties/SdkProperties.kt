// Stand-in for the Unity Ads SDK's properties (com.unity3d.services.core.properties.SdkProperties): a(listener, error,
// message) tells an initialization listener that the start failed (DispatchRunnable kind 9).
package com.unity3d.services.core.properties

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

object SdkProperties {
    @JvmStatic
    fun a(listener: IUnityAdsInitializationListener?, error: UnityAds.UnityAdsInitializationError?, message: String?) {
        listener?.onInitializationFailed(error, message)
    }
}
