package ads

/**
 * What a screen does once a rewarded ad (or the wait for one) ends, told by [kind]; [action] is the step the
 * reward opens, [owner] the screen. Written from its callers: kind 1, the passport editor's free save
 * (EditorClickHandler kind 1): a reward earned runs the action, none leaves the screen as it is.
 */
class AdResultCallback(
    private val kind: Int,
    private val action: Any,
    private val owner: Any,
) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        when (kind) {
            1 -> if (rewarded) (action as () -> Any?).invoke()
            else -> throw IllegalStateException("ad result kind $kind not written")
        }
    }
}
