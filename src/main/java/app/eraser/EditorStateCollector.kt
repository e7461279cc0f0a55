/*
 * Mirrors each editor UI state into the fragment's views. It shows the bitmap and detected
 * objects, switches the loading dialog, navigates to the result screen and shows the onboarding
 * tooltip. run suspends while it collects, and collectLatest cancels an unfinished block when a
 * newer state arrives.
 */
package app.eraser

import android.view.View
import app.home.BaseActivity
import com.bumptech.glide.e_2
import app.dialog.TooltipKind
import app.dialog.TooltipPopup
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import androidx.navigation.navigate
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment

class EditorStateCollector(
    private val fragment: VelvaVelEditorFragment,
) {
    suspend fun run() {
        fragment.viewModel._UiState.collectLatest { uiState ->
            uiState.bitmap?.let { fragment.binding.padView.setImageBitmap(it) }
            // The remove button is made visible only once a detection list exists, and nothing
            // here hides it again.
            uiState.detectedObjects?.let { objectsList ->
                fragment.binding.padView.g(objectsList)
                fragment.binding.padView.f(uiState.suggestedObjectIds, true)
                fragment.binding.removeButton.visibility = View.VISIBLE
            }
            val isDone = uiState.isRemoving
            val isScanning = uiState.isScanning
            // Both titles can be set in one pass, with removing written last. The dialog is
            // dismissed only when neither flag is true.
            if (isScanning || isDone) {
                if (isScanning) {
                    (fragment.requireActivity() as BaseActivity).showLoadingWithTitle(fragment.getString(R.string.loading_scanning_object_message))
                }
                if (isDone) {
                    (fragment.requireActivity() as BaseActivity).showLoadingWithTitle(fragment.getString(R.string.popup_loading_remove_objects))
                }
            } else {
                (fragment.requireActivity() as BaseActivity).dismissLoadingDialog()
            }
            val navigate = uiState.navigateToResult
            if (navigate) {
                // The editor's kind argument is passed on to the result destination through
                // EditorDirections.
                val id = fragment.args.kind
                navigate(e_2.p(fragment), EditorDirections(id))
            }
            if (uiState.showTooltip) {
                val activeTooltips = TooltipPopup.activeTooltips
                fragment.popupWindow = TooltipPopup.show(fragment.binding.removeButton, TooltipKind.SUPER_ERASE_ONBOARDING, 48, null)
                // Clearing the flag stops later emissions from showing the tooltip again.
                fragment.viewModel._UiState.update { it.copy(showTooltip = false) }
            }
        }
    }
}
