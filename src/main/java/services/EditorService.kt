package services

import ixvelio.app.remove.IxveLioApplication
import app.billing.CounterManager
import app.billing.ServiceLocator
import jt.PlanTier

/**
 * One tool of the app, by its service key (the id that navigation, prefs and analytics use, such
 * as "remove_object"), with the plan tier its use is counted on.
 * Service lists show it (as services.ServiceItem) with its title (string "service_<key>"), its
 * icon (drawable "ic_service_<key>", else "ic_service") and its tag; a Lottie icon or an image
 * model take the icon's place when set (none of the built-in services has one).
 */
data class EditorService(
    val key: String,
    val tier: PlanTier,
) {
    val titleRes: Int get() = resourceId("service_$key", "string")

    val iconRes: Int get() = resourceId("ic_service_$key", "drawable").takeIf { it != 0 } ?: resourceId("ic_service", "drawable")

    val tag: ServiceTag get() = ServiceTag.NONE

    val lottieSource: String? get() = null

    val imageModel: Any? get() = null

    /** The service's title, as its card says it in full. */
    val fullTitle: String get() = IxveLioApplication.instance.getString(titleRes)

    /** The title a small card gives (string "service_<key>_short"), else the full title. */
    val shortTitle: String
        get() = resourceId("service_${key}_short", "string").takeIf { it != 0 }
            ?.let { IxveLioApplication.instance.getString(it) } ?: fullTitle

    /** The name a service is opened by (home's service click): its key. */
    val name: String get() = key

    /** The media the service takes: video for the video enhancer, photo for every other tool. */
    val type: ServiceLocator get() = if (key == "enhance_video") ServiceLocator.VIDEO else ServiceLocator.PHOTO

    /** On in the editor's services (EDITOR_SERVICES_CONFIG lists it enabled). */
    val isAvailable: Boolean get() = CounterManager.services().any { it.id == key && it.enabled }

    companion object {
        /** The app's main tool, whose card is marked out (remove object, the premium screen's fallback service too). */
        val defaultService = EditorService("remove_object", PlanTier.TIER1)
    }

    private fun resourceId(name: String, type: String): Int {
        val context = IxveLioApplication.instance
        return context.resources.getIdentifier(name, type, context.packageName)
    }
}

/** A service's tag badge, by ordinal (see app.popup.getTagDrawable); NONE draws no badge. */
enum class ServiceTag {
    HOT,
    NEW,
    NONE,
    CHRISTMAS,
    LUNAR_NEW_YEAR,
    NEW_YEAR,
    APRIL_30,
}
