package ixvelio.app.remove.screen.removebg.editbackground

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import common.isLimitReached
import app.dialog.DailyLimitDialogFragment
import helper.ContextHelper

// Mode 0 handles the save click; any other mode creates the context-bound helper.
class EditBackgroundSaveLambda(
    private val fragment: EditBackgroundFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Logged before the limit check, so blocked clicks are counted too.
                FirebaseAnalyticsHolder.get().logEvent("REMOVEBG_EDITBG_CLICK_SAVE", Bundle())

                // When the "editor_preview" limit is reached, the daily-limit dialog is shown and
                // nothing is saved on that click.
                if (fragment.viewModel.isLimitReached("editor_preview")) {
                    val dialog = DailyLimitDialogFragment()
                    dialog.arguments = bundleOf("service" to "remove_background", "media_type" to "photo")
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
