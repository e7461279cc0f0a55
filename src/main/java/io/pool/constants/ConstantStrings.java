/*
 * A flat holder of unrelated string literals: map keys, event names, message texts, text prefixes
 * and single characters, read directly by other code. The fields are static but not final, so they
 * are not compile-time constants. Each read fetches the current value, and any code can reassign a
 * field for all readers.
 */
package io.pool.constants;

/**
 * The class is neither final nor closed to instantiation, but every member is static, so no
 * instance is ever needed.
 */
public class ConstantStrings {

    public static String cipherModeName = "pcbc";

    public static String emailKey = "email";

    public static String versionTag = "9";

    public static String photosPackageName = "com.google.android.apps.photos";

    public static String entryKey = "entry";

    public static String deviceOsVersionKey = "_deviceOSVersion";

    public static String zzdKey = "zzd";

    public static String onSystemDestroyEvent = "onSystemDestory";

    /**
     * Like the other prefixes ending in an open parenthesis, this opens one without closing it, so
     * text built from it must append the closing parenthesis itself.
     */
    public static String enhancementResultPrefix = "EnhancementResult(result=";

    public static String firstOpenCountKey = "first_open_count";

    /**
     * Begins with a space, so it can follow other text directly without an added separator.
     */
    public static String startDestinationPrefix = " startDestination=";

    public static String sendEventFailedMessage = "Failed to send event to the service";

    public static String ecppvKey = "ecppv";

    public static String getRootLabel = "getRoot(...)";

    public static String openBrace = "{";

    public static String timesKey = "times";

    public static String userPropertyQueryError = "Error querying user property. appId";

    public static String emptyString = "";

    public static String bidReplaceCampaignKey = "bid_replace_campaign";

    public static String openWechatShakeEvent = "open_wechat_shacke";

    public static String slash = "/";

    public static String batteryPluggedWirelessState = "BATTERY_PLUGGED_WIRELESS";

    public static String emptyText = "";

    public static String debugLoggingChangedAction = "com.google.android.ads.intent.DEBUG_LOGGING_ENABLEMENT_CHANGED";

    public static String classLabel = "CLASS";

    public static String blankText = "";

    public static String oneValue = "1";

    public static String audioPlugStateExtra = "android.media.extra.AUDIO_PLUG_STATE";

    /**
     * Holds two %s placeholders separated by a line break, so String.format needs two arguments,
     * given in that order.
     */
    public static String authFallbackMessage = "%s failed via GoogleAuthServiceClient, falling back to previous approach:\n%s";

    public static String adTypeKey = "ad_type";

    public static String stickerTabPrefix = "StickerTab(stickers=";

    public static String hintLabel = "Hint";

    public static String isAnonymousObjectKey = "isAnonymousObject";

    public static String orBuilderListSuffix = "OrBuilderList";

    /**
     * Includes its own quotes and parentheses, so it can be inserted into a message as it stands.
     */
    public static String booleanValuesHint = "('true', 'false' or 'null')";

    public static String sessionTypeKey = "session_type";

    public static String creativeIdKey = "creativeID";

    public static String offsetPrefix = "Offset(";

    public static String activityDestroyedMessage = "Activity is destroyed.";

    public static String requestKey = "request";

    public static String propertyKey = "property";

    public static String anchorKey = "anchor";

    public static String jsConfirmEvent = "onJsConfirm";

    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";

    public static String videosPath = "/videos";

    public static String setBoundsLabel = "TextView.set_bounds";
}
