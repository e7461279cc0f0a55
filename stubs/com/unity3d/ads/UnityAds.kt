// Stand-ins for the Unity Ads SDK's public API (com.unity3d.ads, an AAR no registry serves as a jar): UnityAds' error
// and completion kinds and the initialization listener. No Unity Ads SDK runs here, so no ad loads or shows.
package com.unity3d.ads

object UnityAds {
    enum class UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    enum class UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}
