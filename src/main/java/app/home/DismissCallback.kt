package app.home

/**
 * What follows a closed popup: kind 0 the optional update popup (the screen goes on as it is),
 * kind 1 the saved-image popup, after which the app asks for a rating.
 */
class DismissCallback(private val activity: BaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> activity.showRatingDialog()
            else -> throw IllegalArgumentException("no dismiss callback of kind $kind")
        }
    }
}
