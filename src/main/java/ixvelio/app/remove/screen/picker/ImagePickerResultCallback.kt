package ixvelio.app.remove.screen.picker

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult

/**
 * kind 0 handles the camera capture result and any other kind handles the picker result. Both do
 * nothing unless the result is RESULT_OK.
 */
class ImagePickerResultCallback(val kind: Int, val activity: ImagePickerActivity) :
    androidx.activity.result.ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Nothing happens if no camera file was recorded before the camera was
                    // launched.
                    activity.viewModel.cameraFile?.let {
                        Uri.fromFile(it)?.let { uri ->
                            activity.onImageSelected(uri, false)
                            val bundle = Bundle()
                            // Logged only after a successful capture that produced a file.
                            vf.a_2.a().a.zzy("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.pickedUri?.let { activity.deliverImageUri(it) }
                }
            }
        }
    }
}
