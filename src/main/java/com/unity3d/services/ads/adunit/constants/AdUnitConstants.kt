/*
 * Keeps a fourth table of string constants in a singleton object shared by the whole process.
 * Every field is a @JvmField var, so Java reads and writes it as a public static field, and a
 * reassignment is seen by all later readers. The values cover intent actions, URL fragments and
 * parameter prefixes, header and JSON keys, JavaScript bridge prefixes and exception message
 * pieces.
 */
package com.unity3d.services.ads.adunit.constants

object AdUnitConstants {
    @JvmField var consentFormShowOnceMessage = "ConsentForm#show can only be invoked once."
    /**
     * The escaped dollar sign leaves the literal text receivers$volatile.
     */
    @JvmField var receiversVolatileName = "receivers\$volatile"

    @JvmField var videoUrlInvalidMessage = "VideoUrl is not illegal, Please check it."
    @JvmField var smartLoginIconUrlKey = "smart_login_bookmark_icon_url"

    @JvmField var frSuffix = "_fr"

    @JvmField var rewardKey = "reward"
    /**
     * The standard Android action for viewing the data URI of an intent.
     */
    @JvmField var viewIntentAction = "android.intent.action.VIEW"
    /**
     * Holds the two characters that can start a URL query or a URL fragment.
     */
    @JvmField var urlDelimiters = "?#"
    @JvmField var queryInfoTypeKey = "query_info_type"

    @JvmField var defaultViewModelExtrasPath = "this.defaultViewModelCreationExtras"

    @JvmField var pcCheckKey = "pc_check"
    @JvmField var pipeSeparator = "|"
    @JvmField var packageNameKey = "package_name"
    @JvmField var unitIdParamPrefix = "unit_id="

    @JvmField var protocolPrefix = "protou"
    @JvmField var serviceKey = "service"
    @JvmField var playableSdkKey = "playable_sdk"
    @JvmField var xmlStylesheetPrefix = "xml-stylesheet"
    @JvmField var flickResetTimeKey = "gads:inspector:flick_reset_time_ms"
    /**
     * Starts with "&" so it follows an existing parameter. For example, "a?x=1" plus this plus
     * "timeout" gives "a?x=1&reason=timeout".
     */
    @JvmField var reasonParam = "&reason="
    /**
     * The trailing space separates the method from the target that follows, as in "CONNECT
     * host:443".
     */
    @JvmField var connectPrefix = "CONNECT "
    /**
     * Wrapped in source only; the value is a single line.
     */
    @JvmField var ownerScopeCastMessage =
        "null cannot be cast to non-null type androidx.compose.ui.node.OwnerScope"
    @JvmField var parcelKey = "parcel"

    @JvmField var adapterWrapAdapterName = "ADAPTER_WRAP_ADAPTER"
    @JvmField var pendingIntentNullMessage = "PendingIntent can not be null."
    @JvmField var cronetInitMessage = "Cronet stack init."

    @JvmField var adsStatsName = "AdsStats"
    @JvmField var proPresetDialogName = "pro_preset_dialog"
    @JvmField var nameNullMessage = "name == null"
    @JvmField var reservedPrefix = "p`pbiv"
    @JvmField var typeProjectionPath = "typeProjection.type"
    @JvmField var onePixelKey = "onePixel"

    @JvmField var nullText = "null"

    @JvmField var mbridgeBaseViewName = "MBridgeBaseView"

    @JvmField var ivLinkKey = "mbridge_iv_link"
    @JvmField var creativeTypeKey = "creativeType"
    /**
     * Lowercase header name; HTTP header names are compared without regard to case.
     */
    @JvmField var contentTypeHeader = "content-type"
    @JvmField var destKey = "dest"

    @JvmField var unlabeledToken = "vhffkZeogfyn"
    /**
     * Opens a parenthesis that the caller must close after the arguments.
     */
    @JvmField var startCallPrefix = "start("

    /**
     * Ends with a dot so a member name can be appended. For example, adding "x" gives
     * "window.nativebridge.x".
     */
    @JvmField var nativeBridgePrefix = "window.nativebridge."

    @JvmField var unsupportedDecoderMessage = "Attempted to create decoder for unsupported format"

    /**
     * Begins with ")" and ends with "(", so the caller supplies text on both sides, before it and
     * after it.
     */
    @JvmField var nanosRangeMessage =
        ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos ("
    /**
     * The escaped dollar sign makes the text literally this$0.
     */
    @JvmField var outerThisKey = "this\$0"
    @JvmField var adUnitPrefix = "AdUnit "
    /**
     * The trailing underscore lets a suffix be joined on without another separator.
     */
    @JvmField var webviewConfigurationPrefix = "webviewConfiguration_"

    /**
     * The leading space separates this text from the state name placed in front of it.
     */
    @JvmField var loadStateIncorrectMessage = " state is incorrect for load"
    @JvmField var visibilityAttrName = "android:visibility:visibility"
    @JvmField var endScreenUrlKey = "end_screen_url"
    @JvmField var auxiliaryKeyName = "zzf"
    @JvmField var invalidTagMessage = "Protocol message contained an invalid tag (zero)."
    @JvmField var useSiteKey = "useSite"
    @JvmField var stateKey = "state"
    @JvmField var notFoundRootViewStatus = "NOT_FOUND_ROOTVIEW"
    @JvmField var contextKey = "context"
}
