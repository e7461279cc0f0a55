// Stand-in for the Unity Ads SDK's show operation (com.unity3d.services.ads.operation.show): b(state, placementId)
// and d(state, completion) are its posted listener calls, show started and show completed (TaskRunnable kinds 26,
// 27). No Unity Ads SDK runs here, so no ad is shown.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState {
    companion object {
        @JvmStatic fun b(state: ShowOperationState, placementId: String) {}

        @JvmStatic fun d(state: ShowOperationState, completion: UnityAds.UnityAdsShowCompletionState) {}
    }
}
