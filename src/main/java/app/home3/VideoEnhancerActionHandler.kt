/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Kinds 0 and 1 take a service
 * id and navigate through HomeNavigator. Kind 2 and any other value take an ad-watched Boolean:
 * they run the stored action on success and otherwise show a warning toast on an enhancer
 * activity. The constructor fixes kind together with what callback and target hold, and invoke
 * casts them back, so a mismatched kind or argument fails with a ClassCastException.
 */
package app.home3

import app.notice.ToastConfig as ToastOptions
import app.toast.ToastView as AppToast
import app.toast.ToastType
import app.video.enhance.onRewardNotEarned
import ix.putIntPref
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import app.home2.AnalyticsLogger as LogEventAction
import tracking.firebaseAnalytics

class VideoEnhancerActionHandler : Function1<Any?, Unit> {
    /**
     * Selects the branch in invoke: 0 and 1 expect a String argument, and every other value
     * expects a Boolean.
     */
    private val kind: Int
    private val callback: Any?
    private val target: Any?

    constructor(action: () -> Unit, target: Any?, kind: Int) {
        this.kind = kind
        this.callback = action
        this.target = target
    }

    /**
     * Fixes kind at 1, and branch 1 reads only target, not the tracker stored as callback.
     */
    constructor(homeScreenNavigator: HomeNavigator, serviceSelectorTracker: ServiceSelectorTracker) {
        this.kind = 1
        this.target = homeScreenNavigator
        this.callback = serviceSelectorTracker
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val serviceId = value as String
                // Opening the enhance_video service records instruction status 2 before the action
                // and navigation run.
                if (serviceId == "enhance_video") {
                    IxveLioApplication.instance.putIntPref(
                        "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS",
                        2
                    )
                }
                (callback as () -> Unit).invoke()
                (target as HomeNavigator).handleServiceClick(serviceId, null)
            }

            1 -> {
                val serviceId = value as String
                (target as HomeNavigator).handleServiceClick(serviceId, null)
                val bundle = com.bumptech.glide.c_2.e("service_mode" to serviceId)
                // Navigation happens first, then the click is logged to Firebase Analytics with
                // the chosen service id.
                firebaseAnalytics().logEvent("POPUP_SERVICE_SELECTOR_CLICK_SERVICE", bundle)
            }

            2 -> {
                val adWatched = value as Boolean
                if (adWatched) {
                    (callback as () -> Unit).invoke()
                } else {
                    val options = ToastOptions()
                    options.type = ToastType.WARNING
                    val activity = target as VideoEnhancerActivity
                    options.message = activity.getString(R.string.toast_not_watch_ads)
                    options.iconRes = R.drawable.ic_warning
                    options.onLaunch = LogEventAction("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    options.onAutoDismiss = LogEventAction("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    options.onTapClose = LogEventAction("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    AppToast(options).show(activity)
                }
            }

            else -> {
                val adWatched = value as Boolean
                if (adWatched) {
                    (callback as () -> Unit).invoke()
                } else {
                    val activity = target as VideoEnhancerEditorActivity
                    // Unlike kind 2, this branch also tells the editor's view model that the
                    // reward was not earned before the toast appears.
                    activity.viewModel.onRewardNotEarned()
                    val options = ToastOptions()
                    options.type = ToastType.WARNING
                    options.message = activity.getString(R.string.toast_not_watch_ads)
                    options.iconRes = R.drawable.ic_warning
                    options.onLaunch = LogEventAction("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    options.onAutoDismiss = LogEventAction("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    options.onTapClose = LogEventAction("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    AppToast(options).show(activity)
                }
            }
        }
    }
}
