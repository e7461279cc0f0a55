package ixvelio.app.remove.network.model

/**
 * The signed-in user's record on the app's server (AuthRepository.fetchUserInfo): the account
 * screen reads the credits and AppSumo tier of its second-generation subscription.
 */
data class UserInfo(val subscriberV2: SubscriberV2? = null) {
    data class SubscriberV2(val usedCredit: Int = 0, val availableCredit: Int = 0, val tier: String? = null)
}
