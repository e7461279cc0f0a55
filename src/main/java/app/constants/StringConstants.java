/*
 * Shared string literals for the app: user-facing error messages, map and JSON keys, header and
 * scheme names, method and event names, and type descriptors. Every field is public, static and
 * not final, so any code can reassign one, and every later reader then sees the new value. The
 * class has no methods and holds no per-instance state, so each value is read straight through the
 * class name.
 */
package app.constants;

public class StringConstants {

    public static String urlUpdateDisabledMessage = "The updating URL feature is not enabled." ;
    public static String settingsNullMessage = "Settings must not be null; use Settings.DEFAULT_SETTINGS instead." ;
    public static String imageCountKey = "imageCount" ;
    public static String unrecognizedValue = "UNRECOGNIZED" ;
    public static String appStoreRefundType = "app_store_refund" ;
    public static String integerType = "INTEGER" ;
    public static String httpScheme = "http" ;
    public static String transferEncodingHeader = "Transfer-Encoding" ;
    public static String useCustomCloseKey = "useCustomClose" ;
    public static String unknownEnumValueMessage = "Can't get the number of an unknown enum value." ;
    public static String emptyString = "" ;
    public static String handleAssetAvailabilityChangedName = "handleAssetAvailabilityChanged" ;
    public static String arrayLongDescriptorSeparator = " ] [ long " ;
    public static String notifyListenerName = "NotifyListener" ;
    /**
     * Sixty-four characters in the standard Base64 order, where a character's index is the 6-bit
     * value it encodes; for example, index 0 is 'A', 26 is 'a' and 63 is '/'.
     */
    public static String base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/" ;
    /**
     * JVM type descriptor form of java.lang.String, as written inside field and method signatures,
     * with the leading L and trailing semicolon.
     */
    public static String stringTypeDescriptor = "Ljava/lang/String;" ;
    public static String reportUrlsKey = "reportUrls" ;
    public static String feedbackExperienceTextKey = "tt_feedback_experience_text" ;
    public static String countryCodeUs = "US" ;
    public static String colonSeparator = ":" ;
    public static String onPrecacheEventName = "onPrecacheEvent" ;
    public static String referenceChainSuffix = " (through reference chain: " ;
    public static String toolsNamespace = "tools" ;
    public static String focusSearchOneDimensionMessage = "This function should only be used for 1-D focus search" ;
    public static String imageAssetLinearCreativeMessage = "Image asset cannot reference a linear creative in a video element!" ;
    public static String newBuilderName = "newBuilder" ;
    public static String unifiedNativeAdLoadedListenerName = "com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener" ;
    public static String modelChangedBeforeBindMessage = "The model was changed between being added to the controller and being bound." ;
    public static String blankText = "" ;
    public static String mfaEnrollmentFinalizePath = "/accounts/mfaEnrollment:finalize" ;
    /**
     * Starts with '&' rather than '?', so it can only be appended to a URL that already carries a
     * query string.
     */
    public static String keyQueryParam = "&key=" ;
    public static String messageTypeKey = "message_type" ;
    public static String sha384Algorithm = "SHA384" ;
    public static String playStorePackageName = "com.android.vending" ;
    public static String countryCodeCn = "CN" ;
    public static String singleQuote = "'" ;
    public static String editorMenuBackgroundItemToString = ", item_EditorMenuBackgroundItem=" ;

}
