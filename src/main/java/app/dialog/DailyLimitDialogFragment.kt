/*
 * Presents a tool's daily usage limit in a bottom sheet and routes its three buttons to
 * DailyLimitClickListener. The "service" argument (the tool name) is required, and the optional
 * "media_type" argument decides with it which counter key the listener and AdResultCallback use.
 * onCreateView checks every required child before building the binding. onViewCreated then fills
 * the texts from the configured limit and, once the root is measured, expands the sheet through
 * AdResultCallback mode 0. The view model and ad manager are public so those helpers can reach
 * them.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.i4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ads.AdManager
import app.billing.ServiceLocator
import app.billing.CounterManager as SparseCharArrayJvm
import sheet.ActionSheetDialog
import base.BaseBottomSheetDialog
import app.utils.afterMeasured
import com.bumptech.glide.c_2
import com.facebook.internal.q0
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R as InmobiR
import app.home.PremiumViewModel as PassportSelection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R

class DailyLimitDialogFragment : BaseBottomSheetDialog() {
    /**
     * Set only in onCreateView after all required children were found; getBinding throws
     * IllegalArgumentException while it is null.
     */
    private var binding: i4_2? = null
    /**
     * Both delegates resolve through Koin on first access; the click listener and the reward
     * callback read them from outside.
     */
    val viewModel: PassportSelection by viewModel()
    val adManager: AdManager by inject()

    fun getBinding(): i4_2 = requireNotNull(binding)

    fun getService(): String {
        // A missing "service" argument throws IllegalArgumentException, and onCreate already needs
        // it for its launch event.
        return requireNotNull(arguments?.getString("service"))
    }

    fun getCounterKey(): String {
        // A missing media_type is passed as an empty string. Photos share the "editor_preview"
        // counter, and every other media type uses the service name. A non-photo with service
        // "enhance_video" therefore maps to the enhanceVideo field that counterSaveCoroutine
        // zeroes.
        val isPhoto = ServiceLocator.fromValue(arguments?.getString("media_type") ?: "") == ServiceLocator.PHOTO
        return if (isPhoto) "editor_preview" else getService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("TOOL_EDITOR_LIMIT_POPUP_LAUNCH", bundleOf("current_tool_name" to getService()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog itself is an ActionSheetDialog styled with ActionSheetStyle.
        return ActionSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_daily_limit, container, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.bottom_space
        // The checks run in a fixed order and stop at the first null. Several children are only
        // checked for presence, and only the ones kept in locals go into the binding.
        if (q0.K(R.id.bottom_space, view) as Space? != null) {
            missingId = R.id.close
            val close = q0.K(R.id.close, view) as ImageView?
            if (close != null) {
                missingId = R.id.des
                val des = q0.K(R.id.des, view) as TextView?
                if (des != null) {
                    missingId = R.id.earn_save_des
                    if (q0.K(R.id.earn_save_des, view) as TextView? != null) {
                        missingId = R.id.earn_save_title
                        val earnSaveTitle = q0.K(R.id.earn_save_title, view) as TextView?
                        if (earnSaveTitle != null) {
                            missingId = R.id.error_image
                            if (q0.K(R.id.error_image, view) as ImageView? != null) {
                                missingId = InmobiR.id.icon
                                if (q0.K(InmobiR.id.icon, view) as ImageView? != null) {
                                    missingId = R.id.ivAction
                                    if (q0.K(R.id.ivAction, view) as AppCompatImageView? != null) {
                                        missingId = R.id.remove_limit
                                        val removeLimit = q0.K(R.id.remove_limit, view) as LinearLayout?
                                        if (removeLimit != null) {
                                            missingId = R.id.save_badge
                                            val saveBadge = q0.K(R.id.save_badge, view) as TextView?
                                            if (saveBadge != null) {
                                                missingId = InmobiR.id.title
                                                if (q0.K(InmobiR.id.title, view) as TextView? != null) {
                                                    missingId = R.id.tvAction
                                                    if (q0.K(R.id.tvAction, view) as TextView? != null) {
                                                        missingId = R.id.watch_ads
                                                        val watchAds = q0.K(R.id.watch_ads, view) as ConstraintLayout?
                                                        if (watchAds != null) {
                                                            binding = i4_2(view as ConstraintLayout, close, des, earnSaveTitle,
                                                                removeLimit, saveBadge, watchAds)
                                                            return getBinding().b as ConstraintLayout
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
        // Reached only when a check failed; getResourceName turns the stored id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getBinding().c as ImageView).setOnClickListener(DailyLimitClickListener(this, 0))
        (getBinding().f as LinearLayout).setOnClickListener(DailyLimitClickListener(this, 1))

        (getBinding().h as ConstraintLayout).isVisible = c_2.p().c("SHOW_WATCH_ADS_OPTION")
        (getBinding().h as ConstraintLayout).setOnClickListener(DailyLimitClickListener(this, 2))

        // The same configured limit fills the subtitle, the earn title and the badge text below.
        val currentCount = SparseCharArrayJvm.getLimitConfig().getCounter(getCounterKey())
        // The limit is shown as both numerator and denominator, so a limit of 5 gives "5/5".
        val mess = "$currentCount/$currentCount";
        val des = getString(R.string.popup_daily_limit_editing_subtitle, mess)

        // Only the first occurrence of mess is made bold. The formatted subtitle must contain it,
        // because indexOf returns -1 otherwise and setSpan rejects a negative start. If "5/5"
        // began at index 9, the span would cover 9 to 12.
        val startIndex = des.indexOf(mess)
        val endIndex = startIndex + mess.length

        val boldSpan = SpannableStringBuilder().apply {
            append(des)
            setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        (getBinding().d as TextView).text = SpannedString(boldSpan)
        (getBinding().e as TextView).text = getString(R.string.daily_limit_popup_earn_editing_title, currentCount)
        (getBinding().g as TextView).text = currentCount.toString()

        // Mode 0 of AdResultCallback receives the measured root, expands the sheet and sets its
        // peek height to the root's height.
        view.afterMeasured(AdResultCallback(this, 0))

    }

}
