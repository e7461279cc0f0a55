package ads

import android.content.Context

/**
 * Loads ads with the application context; one instance is shared through the DI graph.
 */
class AdLoader(val context: Context) {
    /** The ad unit this loader requests, for the loaders made per unit (AdUnitFactory). */
    var adUnitId: String? = null
        private set

    /** The request waiting to be loaded, and whether a load is under way. */
    @JvmField
    var pendingRequest: Any? = null

    @JvmField
    var loading = false

    constructor(context: Context, adUnitId: String) : this(context) {
        this.adUnitId = adUnitId
    }

    /**
     * Waits for the rewarded ad being loaded, then tells [onResult] whether it was shown and watched: false here, as
     * no ad loads (AdMob serves none), told once the activity's queue runs.
     */
    fun show(activity: android.app.Activity, onResult: (Boolean) -> Any?) {
        activity.window.decorView.post { onResult(false) }
    }
}
