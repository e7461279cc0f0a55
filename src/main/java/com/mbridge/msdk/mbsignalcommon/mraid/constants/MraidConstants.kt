/*
 * Groups a second set of string constants in a singleton object that all readers in the process
 * share. As in the other holders, each field is a @JvmField var, so Java sees public static fields
 * and an assignment replaces the value for every caller. The entries include URL paths, protocol
 * and HTTP/2 pseudo-header names, JSON keys, status names and message fragments.
 */
package com.mbridge.msdk.mbsignalcommon.mraid.constants

object MraidConstants {
    @JvmField var emptyText = ""
    @JvmField var kvaExtension = ".kva"
    @JvmField var pendingStatus = "PENDING"
    /**
     * Begins with a slash so it can be appended to a base URL that has no trailing separator.
     */
    @JvmField var openPath = "/open"
    @JvmField var enabledStatus = "Enabled"
    /**
     * The line break is only in the source; the value is one string with no newline.
     */
    @JvmField var layoutUnsupportedMessage =
        "Layout resources are unsupported for views created programmatically."
    @JvmField var thisPlaceholder = "<this>"
    @JvmField var cropImageArgsPrefix = "CropImageFragmentArgs{bitmapPath="
    @JvmField var closeParen = ")"
    @JvmField var msdkTag = "msdk"
    @JvmField var capacityPositiveMessage = "Capacity must be a positive value."
    @JvmField var reservedLabel = "fnp`a"

    @JvmField var parallelStreamName = "parallelStream"
    /**
     * The leading colon marks an HTTP/2 pseudo-header rather than an ordinary header name.
     */
    @JvmField var schemePseudoHeader = ":scheme"
    @JvmField var spdyProtocol = "spdy/3.1"
    @JvmField var httpScheme = "http"
    /**
     * Lists single characters rather than one word. They are space, both kinds of quote, backslash
     * (written as \\ and stored as one character), slash, ? and #, among others.
     */
    @JvmField var uriReservedChars = " \"':;<=>@[]^`{}|/\\?#"
    @JvmField var utf8Name = "UTF-8"
    /**
     * A comma followed by a newline, which puts each joined entry on its own line.
     */
    @JvmField var commaNewlineSeparator = ",\n"
    @JvmField var precachePath = "/precache"

    @JvmField var nvidiaVendorName = "NVIDIA"

    @JvmField var timestampKey = "timestamp"
    @JvmField var idfaKey = "idfa"
    @JvmField var appVersionKey = "appVersion"
    @JvmField var logKey = "log"
    @JvmField var serializerKey = "serializer"
    @JvmField var audioKey = "audio"
    @JvmField var aPositionKey = "aPosition"
    @JvmField var idKey = "id"
    @JvmField var anyValue = "ANY"
    @JvmField var sdkSettingsPropName = "SdkSettings.Prop"
    @JvmField var responseCodeUnspecifiedName = "RESPONSE_CODE_UNSPECIFIED"
    /**
     * A double quote followed by ">", which closes an attribute value and then its tag.
     */
    @JvmField var tagCloseText = "\">"

    @JvmField var winningAdapterKey = "winningAdapterClassName"

    /**
     * This field and the one below hold the same text, but they are separate vars, so reassigning
     * one does not change the other.
     */
    @JvmField var coroutineResumeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var coroutineResumeNotice = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var javascriptMime = "javascript"

    @JvmField var appLogUrlKey = "app_log_url"

    @JvmField var fido2StartServiceAction = "FIDO2_ACTION_START_SERVICE"
    @JvmField var installerPackageKey = "installer_package"

    /**
     * Stores a property path as text; it is not evaluated.
     */
    @JvmField var valueParametersPath = "subDescriptor.original.valueParameters"
    @JvmField var suspendKeyword = "suspend"

    @JvmField var deviceInfoKey = "device_info"

    @JvmField var unityCacheResumeMessage = "Unity Ads cache: resuming download "

    @JvmField var noKmsClientMessage = "No KMS client does support: "
    @JvmField var objectIdBuilderMessage = "Can not use Object Id with Builder-based deserialization (type "

    @JvmField var firstSessionIdKey = "firstSessionId"
    @JvmField var pendingMessagesKey = "pending_messages"
    @JvmField var videoViewNullStatus = "VIDEOVIEW_NULL"
}
