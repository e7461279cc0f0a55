// Stand-in for the Pangle SDK's reward item (an AAR no registry serves): the reward's amount and name.
package com.bytedance.sdk.openadsdk.api.reward

class PAGRewardItem(val rewardAmount: Int, val rewardName: String)
