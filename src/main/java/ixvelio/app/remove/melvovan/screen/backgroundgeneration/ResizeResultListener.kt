/*
 * Handles two kinds of results for the background generation screen. An activity result refreshes
 * the view model, but only when isAlwaysEnabled holds. A resize fragment result stores the chosen
 * aspect ratio and redraws the photo in the view model's scope.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope

import ix.isAlwaysEnabled

import kotlinx.coroutines.launch

import ixvelio.app.remove.melvovan.data.template.AspectRatio

internal class ResizeResultListener(
    private val activity: BackgroundGenerationActivity
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        if (isAlwaysEnabled()) {
            with(activity.viewModel) {
                viewModelScope.launch { refresh() }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A bundle without "data" is ignored.
        result.getParcelable<AspectRatio>("data")?.let {
            with(activity.viewModel) {
                // The ratio is set before the redraw launches, so drawPhotoLocally sees the new
                // value.
                aspectRatio = it
                viewModelScope.launch { drawPhotoLocally() }
            }
        }
    }
}
