/*
 * Handles results for VideoEnhancerActivity. An activity result with RESULT_OK runs the pending
 * upload dialog once and clears it. A fragment result finishes the activity when kind is 0, and
 * otherwise starts polling for the task carried in the bundle.
 */
package app.video.enhance

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class EnhanceResultListener(
    val activity: VideoEnhancerActivity,
    val kind: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(o: ActivityResult) {
        val activityResult = o as ActivityResult
        if (activityResult.resultCode != android.app.Activity.RESULT_OK) return
        activity.uploadDialog?.invoke()
        activity.uploadDialog = null
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                // A missing or null "data" parcel ends handling quietly; a task that is already
                // completed also cancels the upload work after polling is scheduled.
                val task = bundle.getParcelable<EnhanceVideoTask>("data") ?: return
                activity.viewModel.schedulePolling(task)
                if (task.isCompleted) activity.viewModel.cancelUploadWork()
            }
        }
    }
}
