package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.firebase.analytics.FirebaseAnalyticsHolder

/**
 * The share dialog's buttons by [action]: 0 close, 1 share the app (a text with its store link, through the
 * system's chooser), else exit (the dialog and its screen close).
 */
class ShareDialogClickListener(private val dialog: ShareDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SHARE_POPUP_CLICK_CLOSE", Bundle())
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SHARE_POPUP_CLICK_SHARE", Bundle())
                val context = dialog.requireContext()
                val link = "https://play.google.com/store/apps/details?id=" + context.packageName
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                dialog.startActivity(Intent.createChooser(intent, null))
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val activity = dialog.requireActivity()
                dialog.dismissAllowingStateLoss()
                activity.finish()
            }
        }
    }
}
