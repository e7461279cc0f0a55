/*
 * One function object serves two callbacks of DailyLimitDialogFragment, and mode picks which. Mode
 * 0 receives the measured sheet content view, fully expands the bottom sheet and sets its peek
 * height to that view's height. Any other mode receives a Boolean reward result. True resets the
 * tool's daily counter in the view model scope, shows a success toast and dismisses the dialog.
 * False only shows a warning toast and leaves the dialog open.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.billing.CounterManager as SparseCharArrayJvm
import app.home2.AnalyticsLogger
import app.notice.ToastConfig
import app.toast.ToastType
import app.toast.ToastView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.R as DexterR

class AdResultCallback(private val dialog: DailyLimitDialogFragment,
                       private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a View argument; any other type throws ClassCastException here.
                val view = p1 as View
                val layout = dialog.dialog?.findViewById<FrameLayout>(DexterR.id.design_bottom_sheet)
                // If the dialog or its design_bottom_sheet frame is absent, the sheet is left as
                // it is.
                if (layout != null) {
                    BottomSheetBehavior.from(layout).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        peekHeight = view.measuredHeight
                    }
                }
            }
            else -> {
                // Callers of any mode other than 0 must pass a Boolean; null or another type fails
                // this cast.
                if (p1 as Boolean) {
                    val viewModel = dialog.viewModel
                    val counterKey = dialog.getCounterKey()
                    // The view model and key are captured before launching, and the dialog is
                    // dismissed right after without waiting for the save.
                    viewModel.viewModelScope.launch {
                        counterResetCoroutine(viewModel, counterKey)
                    }
                    // The toast quotes the configured limit for the same counter key that was just
                    // reset.
                    val message = dialog.getString(R.string.daily_limit_earned_editing, SparseCharArrayJvm.getLimitConfig().getCounter(dialog.getCounterKey()))
                    ToastView(ToastConfig().apply {
                        type = ToastType.SUCCESS
                        iconRes = R.drawable.ic_check_green_circle
                        this.message = message
                        onLaunch = AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        onAutoDismiss = AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        onTapClose = AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }).show(dialog.requireActivity())
                    dialog.dismissAllowingStateLoss()
                } else {
                    ToastView(ToastConfig().apply {
                        type = ToastType.WARNING
                        message = dialog.getString(R.string.toast_not_watch_ads)
                        iconRes = R.drawable.ic_warning
                        onLaunch = AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        onAutoDismiss = AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        onTapClose = AnalyticsLogger("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }).show(dialog.requireActivity())
                }
            }
        }
    }
}
