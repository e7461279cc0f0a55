/*
 * Implements PickerCallback by opening the image picker activity through the fragment's result
 * launcher, so any result arrives at that launcher's callback.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.content.Intent
import android.os.Bundle
import ixvelio.app.remove.screen.picker.ImagePickerActivity as RemoveBackgroundImagePickerActivity

class ImagePickerLauncher(private val fragment: EditBackgroundFragment) : PickerCallback {
    override fun launchImagePicker() {
        this.fragment.resultLauncher.launch(
            Intent(this.fragment.requireContext(), RemoveBackgroundImagePickerActivity::class.java).apply {
                // The extras tag the request with the feature and ask for the result to be sent
                // back.
                putExtra("FEATURE", "remove_background")
                putExtra("SHOULD_SEND_RESULT", true)
            }
        )
        FirebaseAnalyticsHolder.get().logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", Bundle())
    }
}
