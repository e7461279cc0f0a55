/*
 * Renders each result state. The before and after bitmaps go into the binding's f and e views. A
 * pending saved message opens a dialog titled with the saved-image string.
 */
package app.eraser

import android.widget.ImageView
import com.bumptech.glide.c_2
import app.dialog.LoadingDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

class ResultStateCollector(
    private val fragment: VelvaVelResultFragment,
) {
    suspend fun run() {
        fragment.viewModel.state.collectLatest { uiState ->
            uiState.beforeImage?.let { (fragment.binding.f as ImageView).setImageBitmap(it) }
            uiState.afterImage?.let { (fragment.binding.e as ImageView).setImageBitmap(it) }
            if (uiState.showSavedMessage) {
                val childFragmentManager = fragment.childFragmentManager
                val resource = fragment.getString(R.string.popup_saved_image_title)
                val dialog = LoadingDialogFragment()
                // The title travels in the dialog's arguments under the bundle_title key.
                dialog.arguments = c_2.e(Pair("bundle_title", resource))
                dialog.show(childFragmentManager, null)
                // Resetting showSavedMessage right after showing the dialog keeps later emissions
                // from opening another one.
                fragment.viewModel.state.update { it.copy(showSavedMessage = false) }
            }
        }
    }
}
