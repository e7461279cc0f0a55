/*
 * Routes home-screen actions to other screens: deep links through ACTION_VIEW, the premium plan
 * screen, settings, and per-service flows picked by service key. The top banner, pro button and
 * service clicks also log a Firebase Analytics event. Photo and video flows go through picker
 * helpers built on the same activity, and HomeCallbacks or ActionHandler objects receive their
 * results.
 */
package app.home3

import ixvelio.app.remove.screen.templates.TemplatesActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.firebase.analytics.FirebaseAnalyticsHolder
import callbacks.ActivityResultHandler
import config.JvmTypes
import app.remove.handlers.ActionHandler
import app.premium.DealType
import ixvelio.app.remove.data.CrossPromotionDeeplinksConfig
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.setting.SettingActivity
import app.premium.PremiumPlanIntents
import ixvelio.app.remove.screen.video.picker.VideoPicker

class HomeNavigator(
    val activity: HomeComposeActivity,
    host: NavigationMarker,
) {
    private val photoPicker = PermissionHelper(activity)
    private val videoPicker = VideoPicker(activity)

    /**
     * Result launchers must be registered before the activity reaches STARTED, so this navigator
     * has to be created early in the activity's lifecycle. The returned launcher is not kept.
     */
    init {
        activity.registerForActivityResult(
            androidx.fragment.app.z0_2(2),
            ActivityResultHandler(this, 24),
        )
    }

    /**
     * The link is opened first and then logged, so the event is recorded even if opening it
     * failed.
     */
    fun openTopBanner(deepLink: String) {
        openDeepLink(deepLink)
        val params = bundleOf("deeplink" to deepLink)
        FirebaseAnalyticsHolder.analytics.logEvent("HOMEPAGE_CLICK_TOP_BANNER", params)
    }

    fun openDeepLink(deepLink: String) {
        // A failure from parsing the link or starting the view intent, such as no app handling the
        // URI, is caught here and does not propagate.
        try {
            val uri = Uri.parse(deepLink)
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            kx.c_2.a.f(e)
        }
    }

    fun openProUpgrade(dealType: DealType) {
        val intent = PremiumPlanIntents.createIntent(activity, "home_pro_icon", dealType)
        activity.startActivity(intent)
        val params = Bundle()
        FirebaseAnalyticsHolder.analytics.logEvent("HOMEPAGE_CLICK_PRO_BUTTON", params)
    }

    /** The app's settings screen (home's Account action and the limited-deal banner's settings button). */
    fun openSettingScreen() {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }

    fun handleServiceClick(service: String, operationType: String?) {
        when (service) {
            "photo_collage" ->
                photoPicker.requestPermissions(HomeCallbacks(this, 3), true)

            "enhance_video" ->
                videoPicker.request(HomeCallbacks(this, 2), true)

            "fit_room" -> {
                val userConfig = JvmTypes.get(
                    CrossPromotionDeeplinksConfig::class.java,
                    "CROSS_PROMOTION_CONFIG",
                )
                // Takes the first cross-promotion entry whose feature matches fit_room, ignoring
                // case. A missing config, entry or link opens nothing, but the click is still
                // logged below.
                val uri = userConfig?.deepLinks
                    ?.firstOrNull { it.feature?.equals("fit_room", ignoreCase = true) == true }
                    ?.deferredDeepLink
                if (uri != null) {
                    openDeepLink(uri)
                }
            }

            "templates" -> {
                val intent = Intent(activity, TemplatesActivity::class.java).apply {
                    putExtra("category_id", operationType)
                }
                activity.startActivity(intent)
            }

            else ->
                photoPicker.requestPermissions(ActionHandler(29, this, service), true)
        }

        val params = bundleOf("service_mode" to service)
        FirebaseAnalyticsHolder.analytics.logEvent("HOMEPAGE_CLICK_SERVICE", params)
    }
}
