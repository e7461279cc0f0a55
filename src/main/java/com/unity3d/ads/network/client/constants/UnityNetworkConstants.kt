/*
 * Collects yet more string constants in a singleton object. Each field is a @JvmField var, exposed
 * to Java as a public static field and open to reassignment by any caller, which changes the value
 * for all readers. Several fields hold the same text, either the empty string or the coroutine
 * resume message. Each of these stays an independent var, so changing one does not carry over to
 * its twins.
 */
package com.unity3d.ads.network.client.constants

object UnityNetworkConstants {
    @JvmField var digestKey = "digest"
    /**
     * Matches the wording Kotlin uses when a null value is cast to a non-null array type.
     */
    @JvmField var arrayCastMessage = "null cannot be cast to non-null type kotlin.Array<T>"
    @JvmField var secondaryKeyName = "zzf"
    @JvmField var tertiaryKeyName = "zze"
    @JvmField var installStatusListenerName = "InstallStatusListener"

    @JvmField var coroutineResumeFailure = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var noPlatformMessage = "No platform found on Android"
    @JvmField var containingDeclarationKey = "containingDeclaration"
    @JvmField var emptyDefault = ""
    @JvmField var updateListenerStatePrefix = "UpdateListener : state: "
    /**
     * The escaped dollar signs make the stored text literally $this$single.
     */
    @JvmField var singleReceiverName = "\$this\$single"
    @JvmField var deviceSessionIdKey = "device_session_id"
    @JvmField var classTypeParamsPath = "klass.typeParameters"
    @JvmField var viewKey = "view"
    @JvmField var closeEndCardKey = "closeEndCard"
    @JvmField var clickIdKey = "click_id"
    /**
     * Closes a block comment and ends with a trailing space, so appended text is separated from
     * the marker.
     */
    @JvmField var commentEndText = "*/ "
    /**
     * The leading space lets it be appended straight onto a name. For example, "Worker" plus this
     * suffix gives "Worker crashed".
     */
    @JvmField var crashedSuffix = " crashed"
    @JvmField var vungleDirPathExpression = "pathProvider.vungleDir.toString()"
    /**
     * This field and the three after it are all empty strings, each its own reassignable field.
     */
    @JvmField var blankText = ""
    @JvmField var blankValue = ""
    @JvmField var emptyFallback = ""
    @JvmField var emptyValue = ""
    @JvmField var tmplDbHelperName = "TmplDbHelper"
    @JvmField var templateBasicName = "template_basic"

    @JvmField var suppressedPrefix = "Suppressed: "
    /**
     * Begins with a newline and a run of spaces before a "|" marker. The spaces are part of the
     * stored value.
     */
    @JvmField var sourceLoadStatesText = "\n                            |   sourceLoadStates: "

    /**
     * Opens with ")" to close a parenthesis started by the text placed before it.
     */
    @JvmField var enumSuffixText = ") for Enum "

    @JvmField var mapName = "Map"

    @JvmField var savedRemoveBgImageCountKey = "SAVED_REMOVE_BG_IMAGE_COUNT"
    @JvmField var requestCreatedCallbackText = "callback - onRequestCreated"

    @JvmField var expectedFramesPrefix = "Expected frames per block: "
    /**
     * "rw" is the read-write mode string accepted by RandomAccessFile.
     */
    @JvmField var readWriteMode = "rw"

    @JvmField var atSymbol = "@"
    @JvmField var outputDeviceStatusError = "Error with setting output device status"

    @JvmField var coroutineResumeRetry = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var coroutineResumeMessage = "call to 'resume' before 'invoke' with coroutine"

    /**
     * A query-parameter prefix; the URL value is appended after the equals sign.
     */
    @JvmField var urlParamPrefix = "url="

    @JvmField var navigationBarsInsetsName = "navigationBarsIgnoringVisibility"
    @JvmField var loginBehaviorKey = "login_behavior"

    @JvmField var fullUpdateRetryMessage = "full update failed and retry"
    @JvmField var positionKey = "position"
    @JvmField var nullClientBuilderMessage = "Cannot construct an Api with a null ClientBuilder"

    @JvmField var alreadyOpenMessage = "Attempt to open an already open GcacheDataSource."
    @JvmField var shakeStrengthKey = "shake_strength"
    @JvmField var verificationParamsKey = "verificationParams"
    @JvmField var inValue = "IN"
    @JvmField var nonNegativeCapacityMessage = "capacity must be non-negative."
    /**
     * Ends with "Type, name", so the offending type and name are expected to follow.
     */
    @JvmField var invalidNameMessage = "Name must start with a letter or _ (underscore). Type, name"
    @JvmField var codeKey = "code"
    @JvmField var scrollSemanticsElementPrefix = "ScrollSemanticsElement(state="
}
