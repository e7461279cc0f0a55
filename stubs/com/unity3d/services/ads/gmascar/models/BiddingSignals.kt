// Stand-in for the Unity Ads SDK's scar bidding signals (com.unity3d.services.ads.gmascar.models).
package com.unity3d.services.ads.gmascar.models

class BiddingSignals
