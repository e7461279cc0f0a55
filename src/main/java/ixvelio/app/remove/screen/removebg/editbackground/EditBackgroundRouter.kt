package ixvelio.app.remove.screen.removebg.editbackground

import androidx.navigation.fragment.findNavController
import app.home.BaseActivity
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.R

/** Where the edit-background step leads: back to the cut-out (after a confirmation), or the premium plans. */
class EditBackgroundRouter(private val fragment: EditBackgroundFragment) {
    fun confirmExitScreen() {
        (fragment.activity as? BaseActivity)?.showDialog(
            message = fragment.getString(R.string.popup_back_body),
            okAction = { fragment.findNavController().navigateUp() },
        )
    }

    fun goToHomePremium() {
        fragment.startActivity(PremiumPlanIntents.createIntent(fragment.requireContext(), "remove_background"))
    }
}

val EditBackgroundFragment.router: EditBackgroundRouter
    get() = EditBackgroundRouter(this)
