// Stand-in for the Unity Ads SDK's load operation (com.unity3d.services.ads.operation.load): b(state, error, message)
// is its posted "failed to load" (DispatchRunnable kind 8). No Unity Ads SDK runs here, so no ad is loaded.
package com.unity3d.services.ads.operation.load

import com.unity3d.ads.UnityAds

class LoadOperationState {
    companion object {
        @JvmStatic fun b(state: LoadOperationState?, error: UnityAds.UnityAdsLoadError?, message: String?) {}
    }
}
