/*
 * Drives the upload dialog's views and button. Task updates rewrite the dialog's texts, and once a
 * task completes or fails they return it to the caller and close the dialog. Button clicks either
 * cancel the upload or go home, decided by the button text that the update branch last set.
 */
package app.video.enhance

import app.helpers.AppHelpers
import android.widget.TextView

import androidx.lifecycle.lifecycleScope


import kotlinx.coroutines.launch

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import app.home3.HomeLauncher

// Kind 0 renders task updates in the upload dialog; any other kind handles the action button click.
class UploadDialogLambda(
    private val fragment: VideoEnhancerUploadDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        if (kind != 0) {
            val title = fragment.binding.b as TextView
            val cancelText = fragment.getString(R.string.common_cancel)
            // The update branch shows the cancel string until the video is uploaded and view later
            // after that, so this comparison tells the two stages apart.
            val isCancel = title.text == cancelText

            if (isCancel) {
                // The activity finishes only after cancelUploadWork returns, inside the fragment's
                // lifecycle scope.
                fragment.lifecycleScope.launch {
                    fragment.enhanceVideoViewModel.cancelUploadWork()
                    fragment.requireActivity().finish()
                }
            } else {
                val context = fragment.requireContext()
                HomeLauncher.launchHome(context)
            }
        } else {
            // Any other argument type throws ClassCastException here.
            val task = arg as EnhanceVideoTask

            // Title text
            val titleStr = if (task.isVideoUploaded) {
                fragment.getString(R.string.video_enhancer_ai_processing_title)
            } else {
                fragment.getString(R.string.uploading_video)
            }
            (fragment.binding.d as TextView).text = titleStr

            // Button action text
            val actionStr = if (task.isVideoUploaded) {
                fragment.getString(R.string.common_view_later)
            } else {
                fragment.getString(R.string.common_cancel)
            }
            (fragment.binding.b as TextView).text = actionStr

            // State: completed
            val completed = task.isCompleted
            // Completion and failure take the same path: the task goes back as the fragment result
            // keyed by the dialog's name. Dismissal allows state loss, so the dialog can close
            // even after the fragment's state is saved.
            if (completed) {
                val bundle = com.bumptech.glide.c_2.e("data" to task)
                AppHelpers.sendFragmentResult(bundle, "VideoEnhancerUploadDialogFragment", fragment)
                fragment.dismissAllowingStateLoss()
            } else if (task.isFailedAITask()) {
                // State: failed
                val bundle = com.bumptech.glide.c_2.e("data" to task)
                AppHelpers.sendFragmentResult(bundle, "VideoEnhancerUploadDialogFragment", fragment)
                fragment.dismissAllowingStateLoss()
            } else {
                // State: in progress
                val progress = task.progress
                // Progress is shown unchanged with a percent sign; for example, 42 becomes "42%".
                val progressStr = "$progress%"
                (fragment.binding.c as TextView).text = progressStr
            }
        }
    }
}
