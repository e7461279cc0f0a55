/*
 * Keeps a flat set of string constants, such as keys, tags, MIME types, messages and patterns, in
 * one singleton object. Every entry is a var, so an assignment anywhere changes the value that all
 * later readers see.
 */
package service.constants

object ConstantStrings {
    var choiceOneCallbackKey = "choice_one_callback"
    var sequenceKey = "sequence"
    /**
     * The escaped dollar signs keep this literal, giving the text $this$offset rather than string
     * templates.
     */
    var offsetThisName = "\$this\$offset"
    var contextKey = "context"
    var timeSlideKey = "timeSlide"
    var opusMimeType = "audio/opus"
    var constructorParametersName = "constructor.parameters"
    var postErrorPrefix = "postError error="
    /**
     * A JVM method descriptor: boolean, int, String, int and int parameters, returning boolean.
     */
    var regionMatchesSignature = "regionMatches(ZILjava/lang/String;II)Z"
    var fidoStartAction = "com.google.android.gms.fido.fido2.privileged.START"
    var unitIdKey = "unitId"
    var emptyString = ""
    var timerOutOfMemoryMessage = "Could not execute timer due to OutOfMemory."
    var billingClientTag = "BillingClient"
    /**
     * Two %s slots for String.format, filled with the type first and the token second.
     */
    var pojoArrayErrorTemplate = "Can not deserialize a POJO (of type %s) from non-Array representation (token: %s): type/property designed to be serialized as JSON Array"
    var encodedValue = "iibTgWRTbrwM2W7HZGJP5cjM0DLiCyA9TVVy1genRaa4nvgE3+CiRN/Fx87DVDsO"
    var outlineVariantPrefix = "outlineVariant="
    var parentViewTag = "PARENT_VIEW"
    var impressionIdKey = "impressionId"
    var uptimeKey = "uptime"
    var proxyServerStartMessage = "proxy server start!"
    var equalsOneSuffix = " = 1"
    var rewardCallbackKey = "reward_is_callback"
    var maleGenderCode = "M"
    var bannerKey = "banner"
    var idleStateLog = "Entering IDLE state"
    var dtsHdMimeType = "audio/vnd.dts.hd"
    /**
     * Matches only the whole strings 0, false, f, no, n or off, case-sensitively, so "off" matches
     * but "Off" does not.
     */
    var falseValuePattern = "^(0|false|f|no|n|off|)$"
    var geckoDebugTag = "gecko-debug-tag"
    var splashUnlockEmptyIcon = "tt_splash_unlock_icon_empty"
    var toStringCall = "sb.toString()"
    var loadedPackageInfoMethod = "getLoadedPackageInfo"
    var remoteCallError = "#007 Could not call remote method."
    var grpcEncodingHeader = "grpc-encoding"
    var adErrorKey = "adError"
    /**
     * Holds the same text as resumeMessage, so changing one leaves the other as it was.
     */
    var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    var centerAlign = "center"
    var nullLiteral = "NULL"
    var idKey = "id"
    var gntValue = "gnt"
    var blockedEventsPrefix = "blockedEvents_"
    var unknownValue = "unknown"
    var fragmentViewPath = "operation.fragment.mView"
    var resumeMessage = "call to 'resume' before 'invoke' with coroutine"
    /**
     * Ends in a space so that a value can be appended directly.
     */
    var invalidPaddingMessage = "Invalid padding bits for frame header "
    var rewardKey = "reward"
    var gmsPackageName = "com.google.android.gms"
    var evEventKey = "_ev"
    var networkTypeKey = "networkType"
    var onClickedCallback = "onClicked"
    var httpOnlySuffix = ";HttpOnly"
    var unknownFieldsMessage = " not found. Known fields are "
}
