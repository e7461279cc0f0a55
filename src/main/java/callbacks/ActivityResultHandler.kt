package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.home3.HomeNavigator

/**
 * The result callback HomeNavigator registers (kind 24) while its activity is being built. The launcher
 * it gets back is not kept, so no request of it is ever started and no result arrives; the tree has no
 * body for kind 24, and the callback does nothing.
 */
class ActivityResultHandler(
    private val navigator: HomeNavigator,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
