/*
 * Holds a flat set of string literals (log and error messages, message fragments, format patterns,
 * lookup keys, a MIME type, a colour code and path pieces) that other code reads by field name.
 * The class has no methods or instance state, and every field is public and static but not final.
 * None is therefore a compile-time constant: readers fetch each field at run time, and an
 * assignment anywhere changes what every later reader sees.
 */
package com.mbridge.msdk.video.dynview.constants;

public class DynViewConstants {
    /**
     * The trailing space lets a reason be appended directly after the sentence.
     */
    public static String abortBufferingMessage = "Abort requested before buffering finished. ";
    public static String adSessionIdKey = "ad_session_id";
    /**
     * Takes three integer arguments in this order: length, index, limit. For example,
     * format(arrayIndexErrorFormat, 10, 12, 10) gives "Array length=10, index=12, limit=10".
     */
    public static String arrayIndexErrorFormat = "Array length=%d, index=%d, limit=%d";
    public static String blueColorHex = "#0000FF";
    public static String closingBracketQuote = "']";
    /**
     * Starts with a newline and three tabs, so the label begins an indented line when appended to
     * other text.
     */
    public static String cdRateLabel = "\n\t\t\tCDRate = ";
    public static String code1713 = "1713";
    public static String copyOfThisNewSize = "copyOf(this, newSize)";
    public static String defaultJsCommonName = "DefaultJSCommon";
    public static String descriptorUpperBounds = "descriptor.upperBounds";
    public static String descriptorTypeConstructor = "descriptor.typeConstructor";
    public static String eacThree = "audio/eac3";
    public static String emptyString = "";
    public static String eightHundred = "800";
    public static String facebookAccessToken = "com.facebook.platform.extra.ACCESS_TOKEN";
    /**
     * Ends with a colon and space so the failure detail can follow directly.
     */
    public static String fireLoadAdTokenPrefix = "fireLoadAdTokenUrlFailed : ";
    public static String fqNameClass = "kotlin/reflect/jvm/internal/impl/name/FqName";
    public static String firebase = "FirebaseAuth";
    public static String getArrayElementTypeMethod = "getArrayElementType";
    public static String getContextCheck = "getContext(...)";
    public static String googleApiException = "GoogleApiClient is not configured to use ";
    /**
     * The leading space keeps this clause apart from the query text it is appended to.
     */
    public static String groupByBidToken = " group by bid_token";
    public static String geInequality = "GE";
    public static String gpsDestLongitude = "GPSDestLongitude";
    public static String hunter = "Hunter";
    public static String inmobi = "Inmobi";
    public static String interceptJs = "intercept_js";
    public static String italicStyle = "Italic";
    public static String iconHeightPx = "iconHeightPx";
    public static String javascriptInterfaceName = "JAVASCRIPT";
    public static String jpgExtension = ".jpg";
    public static String lightStyle = "Light";
    public static String logTag = "TAG";
    public static String logId = "log_id";
    public static String makeNullableAsSpecified = "makeNullableAsSpecified";
    public static String maxAdRequestsErrorMessage = "Maximum number of ad requests stored reached. Dropping the current request.";
    public static String messageType = "MESSAGE";
    public static String mp4CreationTime = "Mp4Timestamp: creation time=";
    /**
     * Expects the offending count to be concatenated after the colon.
     */
    public static String negativeByteCountMessage = "byteCount < 0: ";
    public static String newlineAlt = "\n";
    public static String newline = "\n";
    public static String noAppProtocol = "No System TLS";
    public static String noneValue = "none";
    public static String onMainButtonClick = "onMainButtonClick";
    public static String openAdAction = "open_ad";
    public static String palegreen = "palegreen";
    public static String parseDataFailedMessage = "parse dara failed";
    public static String propertyKeyword = "property";
    public static String publishMediaEvent = "publishMediaEvent";
    /**
     * A relative path segment for the parent directory.
     */
    public static String parentDirectory = "..";
    /**
     * Colon-separated key; the next field uses the same layout.
     */
    public static String scarImpressionPingsEnabled = "gads:scar_v2:send_impression_pings:enabled";
    public static String redirectUsersToNotificationsSettings = "gads:redirect_users_to_notifications_settings:enabled";
    public static String remoteCallErrorMessage = "#007 Could not call remote method.";
    public static String suggestIconTwo = "suggest_icon_2";
    public static String screenHeight = "screen_height";
    public static String sessionId = "session_id";
    public static String serviceName = "service";
    /**
     * The leading space separates this suffix from the text placed before it.
     */
    public static String transportNameSuffix = " transportName";
    public static String tokenRefactorTimeoutKey = "getTokenRefactor__default_task_timeout_seconds";
    public static String viewType = "view";
    public static String versionName = "version";
    /**
     * Opens with ")" and closes with "(", so it sits between two concatenated values inside a
     * larger message.
     */
    public static String valueRangeMessage = ") must be greater than valueFrom(";
}
