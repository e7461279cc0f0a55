/*
 * Holds string constants in a Kotlin object, so each field lives once in a single process-wide
 * instance. Every field is a @JvmField var. Java callers therefore see plain public static fields,
 * and any code may reassign one; the new value is then seen by every later reader. The values are
 * map and preference keys, MIME types, script prefixes and log or exception message fragments. No
 * logic runs here, so a value only takes effect through the code that reads it.
 */
package com.mbridge.msdk.mbsignalcommon.communication.constants

object SignalCommunicationConstants {
    /**
     * Because this is a var and not a const, reassigning it changes the text for every caller in
     * the process.
     */
    @JvmField var emptyString = ""
    /**
     * The Kotlin escapes leave two characters, a backslash and then a double quote, which is how a
     * quote appears escaped inside JSON or JavaScript text.
     */
    @JvmField var escapedQuoteText = "\\\""
    @JvmField var statePrefix = "_st_"
    @JvmField var elapsedTimePrefsKey = "com.lyft.kronos.cached_elapsed_time"
    @JvmField var sqlWhereClause = " WHERE "
    @JvmField var cannotWriteFieldNameMessage = "Can not write a field name, expecting a value"
    @JvmField var couldNotInstantiateMessage = "Could not instantiate "
    @JvmField var createDynamicViewFailMessage = "create dynamic view fail "
    @JvmField var nameKey = "name"
    /**
     * Ends in a colon and a space so the markup type can be appended directly. For example, this
     * text plus "html" reads "... markuptype : html".
     */
    @JvmField var submitAdLoadSuccessMessage = "submitAdLoadSuccessfulEvent ADunit markuptype : "
    /**
     * Stops after the comma with no argument and no closing parenthesis. The caller must append
     * the value and ")" before the script is complete JavaScript.
     */
    @JvmField var mraidViewableChangeScript = "window.mraidview.broadcastEvent('viewableChange',"
    @JvmField var thisPlaceholder = "<this>"
    @JvmField var utf8Charset = "UTF-8"
    @JvmField var writeMode = "w"
    @JvmField var ebmlReadVersionPrefix = "EBMLReadVersion "
    @JvmField var uploadVideoAtKey = "upload_video_at"
    @JvmField var facebookPrefsName = "com.facebook.sdk.appEventPreferences"
    @JvmField var httpConnectFailMessage = "Failed to open HTTP stream connection"
    @JvmField var fullScreenVideoCacheName = "FullScreenVideoCache"
    @JvmField var sha1Algorithm = "SHA1"
    @JvmField var jsonConversionFailMessage = "Failed to turn object into JSON"
    @JvmField var shakeDetectedMessage = "Shake detected."
    @JvmField var advertisingIdServiceName = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    /**
     * MraidConstants and UnityNetworkConstants hold fields with identical text, but each is a
     * separate var, so changing one leaves the others as they are.
     */
    @JvmField var coroutineResumeMessage = "call to 'resume' before 'invoke' with coroutine"
    /**
     * Holds two %s placeholders that a format call fills in order, first the type and then the
     * property name.
     */
    @JvmField var objectIdAssignMessage = "No Object Id found for an instance of %s, to assign to property '%s'"
    @JvmField var signalsConfigName = "SignalsConfig"
    @JvmField var negativeMinIndexMessage = "negative minIndex"
    @JvmField var adManagerRequestNullMessage = "AdManagerAdRequest cannot be null."
    @JvmField var skipButtonShowKey = "skip_button_show"
    @JvmField var applicationIdKey = "applicationID"
    @JvmField var dvbSubsMimeType = "application/dvbsubs"
    @JvmField var fallbackIdentifier = "alecfc"
    @JvmField var tenantIdKey = "tenantId"
    @JvmField var absolutePointPrefix = "AbsolutePoint(x="
    @JvmField var rewardVideoSpKey = "sp_reward_video"
    /**
     * The escaped dollar sign stops Kotlin from reading a string template, so the stored text is
     * literally $this$Card.
     */
    @JvmField var cardParamName = "\$this\$Card"
    @JvmField var ttKey = "tt"
    @JvmField var arrayLengthsMessage = "Array lengths must match and be nonzero"
    /**
     * Stores the source expression as text, including its escaped inner quotes; nothing evaluates
     * it.
     */
    @JvmField var methodMappingExpression = "mapping.getString(\"method\")"
    @JvmField var imagePickerSuggestedImageKey = "IMAGE_PICKER_SUGGESTED_IMAGE"
    @JvmField var closedKey = "closed"
    @JvmField var cannotAddViewsMessage = "Cannot add views to "
    @JvmField var cea708MimeType = "application/cea-708"
    @JvmField var rippleAlphaPrefix = "RippleAlpha(draggedAlpha="
    @JvmField var spanStyleClassName = "androidx.compose.text.SpanStyle"
    @JvmField var modelChangedMessage = "The model was changed between being added to the controller and being bound."
    @JvmField var doubleZeroText = "00"
    @JvmField var copyKey = "copy"
    @JvmField var activityTypeKey = "activitytype"
    @JvmField var fontSizeKey = "fontSize"
    @JvmField var lmdOverlayClickedCallback = "onLMDOverlayClicked"
    @JvmField var avcMimeType = "video/avc"
}
