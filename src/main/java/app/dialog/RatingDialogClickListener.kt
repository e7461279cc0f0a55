/*
 * Carries out each rating-dialog control by its action code, using state held on the dialog. Star
 * codes only record a rating through setRating. The rate code then reads selectedRating and picks
 * one of three outcomes: a toast when nothing is chosen, a store page for five stars, or a
 * feedback mail for one to four. Both submitting outcomes store the submitted_rating preference,
 * run pendingCallback and dismiss the dialog.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import ix.putBooleanPref
import ix.sendFeedbackMail
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication

/**
 * Click handler for the rating dialog; [action] selects which control was clicked
 * (0 close, 1 exit, 2 rate, 3..7 star 1..5, anything else the animated fifth star).
 */
class RatingDialogClickListener(
    val dialog: RatingDialogFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Close and exit log the same event, but only close dismisses; exit leaves closing
                // to pickerCallback.
                Firebase.analytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", Bundle())
                dialog.dismiss()
                return
            }
            1 -> {
                Firebase.analytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", Bundle())
                val pickerCallback = dialog.pickerCallback
                pickerCallback?.invoke()
                return
            }
            2 -> {
                val rating = dialog.selectedRating
                if (rating == 5) {
                    Firebase.analytics.logEvent("POPUP_RATE_APP_CLICK_LIKE", Bundle())
                    try {
                        // The store app URI is tried first; if no activity handles it, the web
                        // page of the same listing opens instead.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ixvelio.app.remove"))
                        dialog.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove"))
                        dialog.startActivity(intent2)
                    }
                    IxveLioApplication.instance.putBooleanPref("submitted_rating", true)
                    val callback = dialog.pendingCallback
                    if (callback != null) {
                        callback.invoke()
                    }
                    dialog.dismiss()
                    return
                }
                // No star is chosen yet, since selectedRating starts at 0. The dialog stays open
                // and nothing is logged or stored.
                if (rating <= 0) {
                    Toast.makeText(dialog.requireActivity(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show()
                    return
                }
                // Ratings 1 to 4 run pendingCallback before the preference is stored, the reverse
                // of the five-star branch.
                Firebase.analytics.logEvent("POPUP_RATE_APP_CLICK_DISLIKE", Bundle())
                val callback2 = dialog.pendingCallback
                if (callback2 != null) {
                    callback2.invoke()
                }
                IxveLioApplication.instance.putBooleanPref("submitted_rating", true)
                val context = dialog.requireContext()
                // The mail subject is the rating_email_subject string filled with a fixed version
                // string.
                val string = dialog.getString(R.string.rating_email_subject, "7.4.0")
                context.sendFeedbackMail(string)
                dialog.dismiss()
                return
            }
            3 -> {
                dialog.setRating(1)
                return
            }
            4 -> {
                dialog.setRating(2)
                return
            }
            5 -> {
                dialog.setRating(3)
                return
            }
            6 -> {
                dialog.setRating(4)
                return
            }
            7 -> {
                dialog.setRating(5)
                return
            }
            else -> {
                // Code 8, the animated star, selects five stars, the same as the fifth static
                // star.
                dialog.setRating(5)
                return
            }
        }
    }
}
