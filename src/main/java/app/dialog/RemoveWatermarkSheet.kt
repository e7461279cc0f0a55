/*
 * Shows a bottom sheet that offers to remove the watermark by going premium or by watching an ad,
 * plus a close control. The sheet logs its launch in onCreate, builds its own ActionSheetDialog
 * and inflates and checks its layout into a PanelBinding. It then wires one
 * RemoveWatermarkClickListener per control and expands itself once the root is measured. The ad
 * route reports back through a fragment result sent by RemoveWatermarkCallback, and viewModel
 * supplies the ad manager that route uses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.CounterManager
import app.remove.support.PanelBinding
import sheet.ActionSheetDialog
import base.BaseBottomSheetDialog
import app.utils.afterMeasured
import app.viewmodel.ViewModelSupplier
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R

class RemoveWatermarkSheet : BaseBottomSheetDialog() {
    /**
     * Created on the first read, under a lock. The ad click is the read shown here, and it casts
     * the result to the ad manager.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelSupplier(this, 4))
    var _binding: PanelBinding? = null

    /**
     * Reading this before onCreateView has set _binding throws IllegalArgumentException from
     * requireNotNull.
     */
    val binding: PanelBinding
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, before any view exists.
        Firebase.analytics.logEvent("LOGO_REMOVE_POPUP_LAUNCH", Bundle())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ActionSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_remove_watermark, container, false)
        // missingId follows each lookup, so the exception names the first view the layout lacks.
        // Only close, remove_limit and watch_ads are kept for the binding.
        var missingId = R.id.bottom_space
        if ((com.facebook.internal.q0.K(R.id.bottom_space, view) as Space?) != null) {
            missingId = R.id.close
            val close = com.facebook.internal.q0.K(R.id.close, view) as ImageView?
            if (close != null) {
                missingId = R.id.earn_save_des
                if ((com.facebook.internal.q0.K(R.id.earn_save_des, view) as TextView?) != null) {
                    missingId = R.id.earn_save_des_pro
                    if ((com.facebook.internal.q0.K(R.id.earn_save_des_pro, view) as TextView?) != null) {
                        missingId = R.id.earn_save_title
                        if ((com.facebook.internal.q0.K(R.id.earn_save_title, view) as TextView?) != null) {
                            missingId = R.id.earn_save_title_pro
                            if ((com.facebook.internal.q0.K(R.id.earn_save_title_pro, view) as TextView?) != null) {
                                missingId = R.id.error_image
                                if ((com.facebook.internal.q0.K(R.id.error_image, view) as ImageView?) != null) {
                                    missingId = R.id.icon
                                    if ((com.facebook.internal.q0.K(R.id.icon, view) as ImageView?) != null) {
                                        missingId = R.id.icon_pro
                                        if ((com.facebook.internal.q0.K(R.id.icon_pro, view) as ImageView?) != null) {
                                            missingId = R.id.remove_limit
                                            val removeLimit = com.facebook.internal.q0.K(R.id.remove_limit, view) as ConstraintLayout?
                                            if (removeLimit != null) {
                                                missingId = R.id.title
                                                if ((com.facebook.internal.q0.K(R.id.title, view) as TextView?) != null) {
                                                    missingId = R.id.watch_ads
                                                    val watchAds = com.facebook.internal.q0.K(R.id.watch_ads, view) as ConstraintLayout?
                                                    if (watchAds != null) {
                                                        // The binding receives the root view plus the three
                                                        // kept controls; the view returned is the binding's
                                                        // leftPanel.
                                                        this._binding = PanelBinding(view as ConstraintLayout, close, removeLimit, watchAds)
                                                        val root = binding.leftPanel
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // iconImage closes (code 0), centerPanel opens premium (code 1) and rightPanel starts the
        // ad route (code 2).
        binding.iconImage.setOnClickListener(RemoveWatermarkClickListener(this, 0))
        binding.centerPanel.setOnClickListener(RemoveWatermarkClickListener(this, 1))
        val watchAds: View = binding.rightPanel
        CounterManager
        // The watch-ads option shows only when the
        // "SHOW_WATCH_ADS_OPTION" lookup returns true.
        watchAds.visibility = if (com.bumptech.glide.c_2.p().c("SHOW_WATCH_ADS_OPTION")) View.VISIBLE else View.GONE
        binding.rightPanel.setOnClickListener(RemoveWatermarkClickListener(this, 2))
        // Code 0 of RemoveWatermarkCallback takes the measured view, expands the sheet and sets
        // the peek height to that view's measured height, so the whole sheet shows at once.
        view.afterMeasured(RemoveWatermarkCallback(this, 0))
    }
}
