// Stand-in for an R8-renamed rewarded-ad holder: c is told when the user earned the reward.
package wk

class f_2(@JvmField val c: Listener) {
    fun interface Listener {
        fun onUserEarnedReward()
    }
}
