/*
 * Turns clicks on the save-finish dialog's controls into actions on that dialog, using the action
 * code fixed when the listener is made. Callbacks are read from the dialog at click time, so they
 * may be set after the listeners are attached. A null callback makes that click do nothing.
 */
package app.dialog

import android.view.View
import app.premium.PremiumPlanIntents

/** Click handler for the save-finish dialog; [action] selects which control was clicked. */
class BannerClickListener(
    val dialog: SaveFinishDialogFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                val onDismiss = dialog.onDismiss
                onDismiss?.invoke()
                return
            }
            1 -> {
                val saveAction = dialog.saveAction
                saveAction?.invoke()
                return
            }
            2 -> {
                val shareAction = dialog.shareAction
                shareAction?.invoke()
                return
            }
            3 -> {
                // Code 3 starts the premium plan activity and tags it with the banner source.
                val context = dialog.requireContext()
                dialog.startActivity(PremiumPlanIntents.createIntent(context, "download_image_banner"))
                return
            }
            else -> {
                val homeAction = dialog.homeAction
                homeAction?.invoke()
                return
            }
        }
    }
}
