/*
 * Shows a five-star rating dialog and keeps the chosen rating for its click listener. onCreateView
 * inflates the layout, requires every expected view and stores the clickable ones in a binding.
 * onViewCreated then attaches one RatingDialogClickListener per control, each with its own action
 * code. Star clicks come back through setRating, which updates selectedRating and the star images,
 * and the rate button reads that value. Callers set pendingCallback and pickerCallback on the
 * instance before it is shown; after onDestroyView drops the binding, setRating still stores the
 * rating but changes no views.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.viewbinding.RatingDialogBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R

class RatingDialogFragment : DialogFragment() {
    /**
     * Holds the controls from onCreateView. It is null before that and after onDestroyView, and
     * every reader here checks for that.
     */
    @JvmField
    var binding: RatingDialogBinding? = null
    /**
     * Run by the rate button after a rating of 1 to 5 is submitted, before the dialog dismisses.
     */
    @JvmField
    public var pendingCallback: (() -> Any?)? = null
    /**
     * Run by the exit button. That listener does not dismiss the dialog itself, so this callback
     * decides what exit does.
     */
    @JvmField
    public var pickerCallback: (() -> Any?)? = null
    /**
     * Number of stars chosen, 0 to 5. A value of 0 means none yet, which makes the rate button
     * show a toast instead of submitting.
     */
    @JvmField
    public var selectedRating: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            // The rounded background is set on the dialog window before the content is inflated.
            window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        }
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        // missingId moves to each id just before that view is looked up. When a lookup gives null,
        // the chain stops and the exception names that id; for example, if btnStar3 is absent,
        // missingId holds R.id.btnStar3 at the throw.
        var missingId = R.id.btnClose
        val btnClose = com.facebook.internal.q0.K(R.id.btnClose, view) as ImageButton?
        if (btnClose != null) {
            missingId = R.id.btnExit
            val btnExit = com.facebook.internal.q0.K(R.id.btnExit, view) as LinearLayout?
            if (btnExit != null) {
                missingId = R.id.btnRate
                val btnRate = com.facebook.internal.q0.K(R.id.btnRate, view) as LinearLayout?
                if (btnRate != null) {
                    missingId = R.id.btnStar1
                    val btnStar1 = com.facebook.internal.q0.K(R.id.btnStar1, view) as ImageView?
                    if (btnStar1 != null) {
                        missingId = R.id.btnStar2
                        val btnStar2 = com.facebook.internal.q0.K(R.id.btnStar2, view) as ImageView?
                        if (btnStar2 != null) {
                            missingId = R.id.btnStar3
                            val btnStar3 = com.facebook.internal.q0.K(R.id.btnStar3, view) as ImageView?
                            if (btnStar3 != null) {
                                missingId = R.id.btnStar4
                                val btnStar4 = com.facebook.internal.q0.K(R.id.btnStar4, view) as ImageView?
                                if (btnStar4 != null) {
                                    missingId = R.id.btnStar5
                                    val btnStar5 = com.facebook.internal.q0.K(R.id.btnStar5, view) as ImageView?
                                    if (btnStar5 != null) {
                                        missingId = R.id.lottieStar
                                        val lottieStar = com.facebook.internal.q0.K(R.id.lottieStar, view) as LottieAnimationView?
                                        if (lottieStar != null) {
                                            missingId = R.id.tvCancel
                                            // The four text views only have to exist; they are not
                                            // kept in the binding.
                                            if ((com.facebook.internal.q0.K(R.id.tvCancel, view) as TextView?) != null) {
                                                missingId = R.id.tvConfirm
                                                if ((com.facebook.internal.q0.K(R.id.tvConfirm, view) as TextView?) != null) {
                                                    missingId = R.id.tvRatingBody
                                                    if ((com.facebook.internal.q0.K(R.id.tvRatingBody, view) as TextView?) != null) {
                                                        missingId = R.id.tvRatingTitle
                                                        if ((com.facebook.internal.q0.K(R.id.tvRatingTitle, view) as TextView?) != null) {
                                                            // The inflated root must be a ConstraintLayout; any
                                                            // other root type fails this cast.
                                                            val root = view as ConstraintLayout
                                                            val ratingBinding = RatingDialogBinding(0)
                                                            ratingBinding.btnClose = btnClose
                                                            ratingBinding.btnExit = btnExit
                                                            ratingBinding.btnRate = btnRate
                                                            ratingBinding.btnStar1 = btnStar1
                                                            ratingBinding.btnStar2 = btnStar2
                                                            ratingBinding.btnStar3 = btnStar3
                                                            ratingBinding.btnStar4 = btnStar4
                                                            ratingBinding.btnStar5 = btnStar5
                                                            ratingBinding.lottieStar = lottieStar
                                                            this.binding = ratingBinding
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the launch event is logged even if the view later
        // fails to build.
        Firebase.analytics.logEvent("POPUP_RATE_APP_LAUNCH", Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed views are not held; later setRating calls then
        // skip all view updates.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        val widthPixels = resources.displayMetrics.widthPixels
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Width is the screen width minus margin_2 on each side, for example 1080 - 2 × 32
                // = 1016 px; -2 is WRAP_CONTENT for the height.
                window.setLayout(widthPixels - resources.getDimensionPixelSize(R.dimen.margin_2) * 2, -2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ratingBinding = this.binding
        if (ratingBinding == null) {
            return
        }
        (ratingBinding.btnClose as ImageButton).setOnClickListener(RatingDialogClickListener(this, 0))
        val btnExit = ratingBinding.btnExit as LinearLayout
        // Exit shows only when pickerCallback was set before the view was created.
        btnExit.visibility = if (this.pickerCallback == null) View.GONE else View.VISIBLE
        btnExit.setOnClickListener(RatingDialogClickListener(this, 1))
        (ratingBinding.btnRate as LinearLayout).setOnClickListener(RatingDialogClickListener(this, 2))
        (ratingBinding.btnStar1 as ImageView).setOnClickListener(RatingDialogClickListener(this, 3))
        (ratingBinding.btnStar2 as ImageView).setOnClickListener(RatingDialogClickListener(this, 4))
        (ratingBinding.btnStar3 as ImageView).setOnClickListener(RatingDialogClickListener(this, 5))
        (ratingBinding.btnStar4 as ImageView).setOnClickListener(RatingDialogClickListener(this, 6))
        (ratingBinding.btnStar5 as ImageView).setOnClickListener(RatingDialogClickListener(this, 7))
        (ratingBinding.lottieStar as LottieAnimationView).setOnClickListener(RatingDialogClickListener(this, 8))
    }

    /**
     * Stores the rating and redraws the stars, highlighting star i (counted from 0) when i <
     * rating. For rating 3, stars 0 to 2 are highlighted and 3 and 4 are normal; rating 0 clears
     * all.
     */
    fun setRating(rating: Int) {
        this.selectedRating = rating
        val ratingBinding = this.binding
        val stars = listOf(
            ratingBinding?.btnStar1 as ImageView?,
            ratingBinding?.btnStar2 as ImageView?,
            ratingBinding?.btnStar3 as ImageView?,
            ratingBinding?.btnStar4 as ImageView?,
            ratingBinding?.btnStar5 as ImageView?
        )
        stars.forEachIndexed { index, star ->
            if (index < rating) {
                star?.setImageResource(R.drawable.ic_star_highlight)
            } else {
                star?.setImageResource(R.drawable.ic_star_normal)
            }
        }
        // The animated star replaces the fifth star until all five are selected.
        if (rating == 5) {
            // INVISIBLE rather than GONE keeps the slot shared by the animated and
            // static fifth star, so the row does not shift as they swap.
            val lottieStar = this.binding?.lottieStar as LottieAnimationView?
            lottieStar?.visibility = View.INVISIBLE
            val btnStar5 = this.binding?.btnStar5 as ImageView?
            if (btnStar5 == null) {
                return
            }
            btnStar5.visibility = View.VISIBLE
            return
        }
        // For ratings below 5, including 0, the animated star is shown and the static fifth star
        // is hidden in the same slot.
        val lottieStar = this.binding?.lottieStar as LottieAnimationView?
        lottieStar?.visibility = View.VISIBLE
        val btnStar5 = this.binding?.btnStar5 as ImageView?
        if (btnStar5 == null) {
            return
        }
        btnStar5.visibility = View.INVISIBLE
    }
}
