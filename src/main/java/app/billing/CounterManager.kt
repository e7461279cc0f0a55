package app.billing

import config.JvmTypes
import ix.isAlwaysEnabled
import app.ext.dataStore
import ix.velvaVelEnabledKey
import kotlinx.coroutines.flow.map
import ix.isUserSubscribedBlocking
import ixvelio.app.remove.data.AppConfig
import ixvelio.app.remove.data.CounterConfig
import ixvelio.app.remove.data.LimitedDealConfig
import ixvelio.app.remove.data.OnboardingPlanConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.VersionConfig
import ixvelio.app.remove.data.VideoEnhancerConfig
import jt.PlanTier
import org.koin.core.context.GlobalContext
import services.EditorService

/**
 * The app's Remote Config values and the free-user checks built on them. Each value is read when
 * asked for, so a newly activated config is seen at once.
 */
object CounterManager {

    /** [config] under the name ComponentProvider reads it by. */
    @JvmStatic
    fun getAppConfig(): AppConfig = config()

    /** The JSON reader ComponentProvider parses stored and bundled lists with. */
    val jsonParser = JsonParser

    object JsonParser {
        private val gson = com.google.gson.Gson()

        fun <T> parseObject(type: Class<T>, json: String): T = gson.fromJson(json, type)

        /** A missing text gives null. */
        fun parseType(json: String?, type: java.lang.reflect.Type): Any? = json?.let { gson.fromJson<Any?>(it, type) }
    }

    /** APP_CONFIG, or every switch off when it is unset. */
    @JvmStatic
    fun config(): AppConfig = JvmTypes.get(AppConfig::class.java, "APP_CONFIG") ?: AppConfig(null)

    /** Super erase switched on (the DataStore flag setVelvaVelEnabledFlag writes; absent reads false). */
    val isVelvaVelEnabled: kotlinx.coroutines.flow.Flow<Boolean>
        get() = ixvelio.app.remove.IxveLioApplication.instance.dataStore.data.map { it[velvaVelEnabledKey] ?: false }

    /** LOCAL_EDITOR, or EditorConfig.Default when it is unset (as PickerViewModel reads it). */
    val editorConfig: ixvelio.app.remove.data.EditorConfig
        get() = JvmTypes.get(ixvelio.app.remove.data.EditorConfig::class.java, "LOCAL_EDITOR") ?: ixvelio.app.remove.data.EditorConfig.Default

    /** COUNTER_CONFIG, or every value unset when it is unset. */
    @JvmStatic
    fun getCounterConfig(): CounterConfig = JvmTypes.get(CounterConfig::class.java, "COUNTER_CONFIG") ?: CounterConfig()

    /** The plans of PREMIUM_PLANS, or null when it is unset. */
    @JvmStatic
    fun getPremiumPlans(): List<PremiumPlan>? =
        JvmTypes.get(Array<PremiumPlan>::class.java, "PREMIUM_PLANS")?.toList()

    /**
     * True for a free user: neither always enabled nor holding an active subscription. Reads the
     * DataStore, blocking until its first value.
     */
    @JvmStatic
    fun isEligible(): Boolean = !isAlwaysEnabled() && !isUserSubscribedBlocking()

    /** Ads are only for free users. */
    @JvmStatic
    fun canShowAds(): Boolean = isEligible()

    /**
     * Set once home's warm-up (WarmUpAction) has read the config values it needs, so it runs once
     * per process.
     */
    @Volatile
    @JvmStatic
    var isWarmedUp: Boolean = false

    /** LIMITED_DEAL_CONFIG, or a deal that is off when it is unset. */
    @JvmStatic
    fun limitedDealConfig(): LimitedDealConfig =
        JvmTypes.get(LimitedDealConfig::class.java, "LIMITED_DEAL_CONFIG") ?: LimitedDealConfig()

    /**
     * The tools whose uses are counted, with the plan tier each is counted on: TIER1 the tools
     * that run on the device, TIER2 the generative AI tools that run on the server.
     */
    @JvmStatic
    fun items(): List<EditorService> = countedServices

    private val countedServices = listOf(
        EditorService("remove_object", PlanTier.TIER1),
        EditorService("remove_background", PlanTier.TIER1),
        EditorService("enhance_image", PlanTier.TIER1),
        EditorService("photo_collage", PlanTier.TIER1),
        EditorService("passport_maker", PlanTier.TIER1),
        EditorService("remove_text", PlanTier.TIER1),
        EditorService("remove_wire", PlanTier.TIER1),
        EditorService("anime", PlanTier.TIER2),
        EditorService("hair_ai", PlanTier.TIER2),
        EditorService("ai_skin", PlanTier.TIER2),
        EditorService("sky_wizard", PlanTier.TIER2),
        EditorService("restyle", PlanTier.TIER2),
        EditorService("restoration", PlanTier.TIER2),
        EditorService("enhance_video", PlanTier.TIER2),
    )

    /**
     * The plans of PREMIUM_PLANS that sell a single service (service_id set) and that the user
     * holds a purchase of.
     */
    @JvmStatic
    fun activeSubscriptions(): List<PremiumPlan> {
        val purchased = GlobalContext.get().get<BillingManager>().purchases.value.orEmpty()
            .flatMap { it.products }
        return getPremiumPlans().orEmpty().filter { it.serviceId != null && it.productId in purchased }
    }

    /** ONBOARDING_PLAN_CONFIG: the premium screen's free-trial switch; null while it is unset. */
    @JvmStatic
    fun getOnboardingPlanConfig(): OnboardingPlanConfig? =
        JvmTypes.get(OnboardingPlanConfig::class.java, "ONBOARDING_PLAN_CONFIG")

    /** VERSION_CONFIG: whether this version must or may be updated; null while it is unset. */
    @JvmStatic
    fun getVersionConfig(): VersionConfig? = JvmTypes.get(VersionConfig::class.java, "VERSION_CONFIG")

    /** ONE_DEVICE_CONFIG, or every on-device feature off when it is unset. */
    @JvmStatic
    fun oneDeviceConfig(): ixvelio.app.remove.data.OneDeviceConfig =
        JvmTypes.get(ixvelio.app.remove.data.OneDeviceConfig::class.java, "ONE_DEVICE_CONFIG") ?: ixvelio.app.remove.data.OneDeviceConfig()

    /** USAGE_CONFIG, or no service limited when it is unset. */
    @JvmStatic
    fun usageConfig(): ixvelio.app.remove.data.UsageConfig =
        JvmTypes.get(ixvelio.app.remove.data.UsageConfig::class.java, "USAGE_CONFIG") ?: ixvelio.app.remove.data.UsageConfig()

    /** The editor's services of EDITOR_SERVICES_CONFIG, or none when it is unset. */
    @JvmStatic
    fun services(): List<app.service.ServiceConfig2> =
        JvmTypes.get(Array<app.service.ServiceConfig2>::class.java, "EDITOR_SERVICES_CONFIG")?.toList().orEmpty()
    /** The canvas sizes to resize to (ResizeActivity's), each as a template of that size named by it. */
    @JvmStatic
    fun getTemplates(): List<ixvelio.app.remove.melvovan.data.template.Template> =
        ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity.RATIOS.map { (name, ratio) ->
            ixvelio.app.remove.melvovan.data.template.Template(id = name, title = name, aspectRatio = ratio)
        }
    /** DAILY_LIMIT_USAGE_CONFIG, the daily limits (the same value as app.flow.DailyLimitProvider). */
    @JvmStatic
    fun getLimitConfig(): ixvelio.app.remove.data.DailyLimitUsageConfig =
        app.flow.DailyLimitProvider(1)() as ixvelio.app.remove.data.DailyLimitUsageConfig

    /** VIDEO_ENHANCER_CONFIG, or every value unset when it is unset. */
    @JvmStatic
    fun getVideoEnhancerConfig(): VideoEnhancerConfig =
        JvmTypes.get(VideoEnhancerConfig::class.java, "VIDEO_ENHANCER_CONFIG") ?: VideoEnhancerConfig()

    /** PASSPORT_MAKER_HOME_CONFIG (the passport home's template source), read once when first asked for. */
    val norviTraHomeConfig: Lazy<ixvelio.app.remove.norvitra.data.NorviTraHomeConfig> = lazy {
        JvmTypes.get(ixvelio.app.remove.norvitra.data.NorviTraHomeConfig::class.java, "PASSPORT_MAKER_HOME_CONFIG")
            ?: ixvelio.app.remove.norvitra.data.NorviTraHomeConfig()
    }
}
