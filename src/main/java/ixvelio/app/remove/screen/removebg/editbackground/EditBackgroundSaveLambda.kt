/*
 * Routes the editor's save action. The click is logged first, so it is recorded even when saving
 * is then blocked. The actual save is delegated to the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import app.home.PremiumViewModel.Companion.isLimitReached
import app.dialog.DailyLimitDialogFragment
import helpers.ContextHelper

// Mode 0 handles the save click; any other mode creates the context-bound helper.
class EditBackgroundSaveLambda(
    private val fragment: EditBackgroundFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                FirebaseAnalyticsHolder.get().logEvent("REMOVEBG_EDITBG_CLICK_SAVE", Bundle())

                // When the limit is reached, the daily limit dialog is shown instead of saving,
                // and nothing is saved on that path.
                if (isLimitReached(fragment.viewModel, "editor_preview")) {
                    val dialog = DailyLimitDialogFragment()
                    dialog.arguments = bundleOf("service" to "remove_background", "media_type" to "photo")
                    // Uses the child fragment manager, which scopes the dialog to this fragment.
                    dialog.show(this.fragment.childFragmentManager, null)
                } else {
                    this.fragment.viewModel.saveMergedImage()
                }
                return Unit
            }

            else -> return ContextHelper(fragment.requireContext())
        }
    }
}
