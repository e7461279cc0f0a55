package app.home3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.firebase.analytics.FirebaseAnalyticsHolder
import callbacks.ActivityResultHandler
import config.JvmTypes
import app.remove.handlers.ActionHandler
import logging.ErrorLogger
import app.premium.DealType
import ixvelio.app.remove.data.CrossPromotionDeeplinksConfig
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.templates.TemplatesActivity
import ixvelio.app.remove.screen.video.picker.VideoPicker

class HomeNavigator(
    private val activity: HomeComposeActivity,
    host: HomeHost,
) {
    private val photoPicker = PermissionHelper(activity)
    private val videoPicker = VideoPicker(activity)

    /**
     * This runs in the constructor because registration must happen before the activity reaches
     * STARTED.
     */
    init {
        activity.registerForActivityResult(
            androidx.fragment.app.z0_2(2),
            ActivityResultHandler(this, 24),
        )
    }

    /**
     * Navigates first. The analytics event is logged even when opening failed.
     */
    fun openTopBanner(deepLink: String) {
        openDeepLink(deepLink)
        val params = bundleOf("deeplink" to deepLink)
        FirebaseAnalyticsHolder.getAnalytics().logEvent("HOMEPAGE_CLICK_TOP_BANNER", params)
    }

    /**
     * Any failure, including no activity able to handle the link, is logged and swallowed.
     */
    fun openDeepLink(deepLink: String) {
        try {
            val uri = Uri.parse(deepLink)
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    fun openProUpgrade(dealType: DealType) {
        val intent = PremiumPlanActivity.createIntent(activity, "home_pro_icon", dealType)
        activity.startActivity(intent)
        val params = Bundle()
        FirebaseAnalyticsHolder.getAnalytics().logEvent("HOMEPAGE_CLICK_PRO_BUTTON", params)
    }

    fun handleServiceClick(service: String, operationType: String?) {
        when (service) {
            "photo_collage" ->
                photoPicker.requestPermissions(HomeCallbacks(this, 3), true)

            "enhance_video" ->
                videoPicker.request(HomeCallbacks(this, 2), true)

            "fit_room" -> {
                val userConfig = JvmTypes.getConfig(
                    CrossPromotionDeeplinksConfig::class.java,
                    "CROSS_PROMOTION_CONFIG",
                )
                // Matches the feature case-insensitively. With no config, no match or no deferred
                // link, nothing opens.
                val uri = userConfig?.deepLinks
                    ?.firstOrNull { it.feature?.equals("fit_room", ignoreCase = true) == true }
                    ?.deferredDeepLink
                if (uri != null) {
                    openDeepLink(uri)
                }
            }

            "templates" -> {
                val intent = Intent(activity, TemplatesActivity::class.java).apply {
                    // operationType may be null, and the extra is then null.
                    putExtra("category_id", operationType)
                }
                activity.startActivity(intent)
            }

            else ->
                photoPicker.requestPermissions(ActionHandler(29, this, service), true)
        }

        // Logged for every branch, whether or not anything opened.
        val params = bundleOf("service_mode" to service)
        FirebaseAnalyticsHolder.getAnalytics().logEvent("HOMEPAGE_CLICK_SERVICE", params)
    }
}
