/*
 * Collects string literals as fields of a single object: preference and JSON keys, log tags,
 * pieces of error messages and fragments of toString-style labels. Each field is a @JvmField var,
 * so Java callers read it as a plain static field. Any code may also reassign it at runtime, which
 * changes the value for every later reader. The values only hold text and carry no behaviour.
 */
package app.strings

object StringConstants {
    @JvmField var backgroundSessionsFlag = "measurement.client.sessions.background_sessions_enabled"
    @JvmField var expiredDateLabel = ", expiredDate="
    @JvmField var limitedTrackingPrefix = "limitedTracking_"
    @JvmField var minHeightLabel = ") and minHeight("
    @JvmField var attributesSizeLabel = "Attributes(size="
    @JvmField var iaExt1Key = "ia_ext1"
    @JvmField var videoNativePlayerTag = "VideoNativePlayer"
    @JvmField var resumeCountDownKey = "resumeCountDown"
    /**
     * The value is source text containing a newline and indentation, not code that runs.
     */
    @JvmField var unmodifiableSetExpression = "unmodifiableSet(\n            if (expiredPermissions != null) HashSet(expiredPermissions) else HashSet())"
    @JvmField var playablePluginIsNull = "PlayablePlugin_is_null"
    @JvmField var deviceManagementRequired = "DeviceManagementRequired"
    @JvmField var insightLog = "insight_log"
    @JvmField var ttadRfwvmTag = "TTAD.RFWVM"
    @JvmField var endTimestampKey = "end_ts"
    @JvmField var requestConfigExtensionLabel = "Request(configExtension="
    /**
     * This is the HTTP/2 pseudo-header name for the request scheme.
     */
    @JvmField var schemeHeader = ":scheme"
    @JvmField var newBuilderMethod = "newBuilder"
    @JvmField var googlePackagePrefix = "com.google"
    @JvmField var wtick = "wtick"
    @JvmField var widevine = "widevine"
    @JvmField var xchacha20Poly1305 = "XCHACHA20_POLY1305"
    @JvmField var loadSuccessAndNoAd = "load_success_and_no_ad"
    /**
     * The trailing space separates the prefix from the URL appended after it.
     */
    @JvmField var pingLogPrefix = "JavaScript called ping() URL: >>> "
    /**
     * The attribute value is left open, so a caller must append the source and the closing quote
     * and bracket.
     */
    @JvmField var iframeSrcSelector = "iframe[src=\""
    @JvmField var protectedStatic = "protected_static"
    @JvmField var privacyProgressStyle = "tt_privacy_progress_style"
    /**
     * Matches the wording of Kotlin's own failed-cast message.
     */
    @JvmField var clipboardManagerCastError = "null cannot be cast to non-null type android.content.ClipboardManager"
    @JvmField var resumeBeforeInvokeError = "call to \'resume\' before \'invoke\' with coroutine"
    @JvmField var symphony = "Symphony"
    @JvmField var colon = ":"
    @JvmField var transformEntriesError = "Transform must have 9 entries! Has "
    @JvmField var contentLinkUriKey = "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
    @JvmField var oaFailedRequests = "oa_failed_reqs"
    @JvmField var zip64ExtraRepeatedError = "bad zip: zip64 extra repeated"
    /**
     * The backslash escapes the dollar sign, so the value starts with a literal "$" rather than a
     * string template.
     */
    @JvmField var stsSuffix = "\$STS"
    @JvmField var timestampKey = "ts"
    @JvmField var receiverParameterName = "<this>"
    @JvmField var drawableType = "drawable"
    /**
     * This is the MIME type Android media APIs use for VP8 video.
     */
    @JvmField var vp8MimeType = "video/x-vnd.on2.vp8"
    @JvmField var measurable = "measurable"
    @JvmField var curved = "curved"
    @JvmField var packageNameKey = "package_name"
    @JvmField var gridColRequiredError = "A value is required for setGridCol"
    @JvmField var pubContent = "pubContent"
}
