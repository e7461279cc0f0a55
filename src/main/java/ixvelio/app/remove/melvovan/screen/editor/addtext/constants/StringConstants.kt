/*
 * Holds a flat set of unrelated string values: map keys, an HTTP method, a MIME type, a codec
 * name, a time zone, labels and message texts. Each is a var with @JvmField on an object, so Java
 * reads it as a public static field with no getter, and any code can reassign it for every reader.
 * Nothing here groups or checks the values.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext.constants

object StringConstants {
    /**
     * Since these are var, not const, they are not inlined at compile time; each read fetches the
     * current field value.
     */
    @JvmField var widthKey = "width"
    @JvmField var bbKey = "bb"
    @JvmField var disabledValue = "DISABLED"
    @JvmField var cea708MimeType = "application/cea-708"
    @JvmField var descriptorKey = "descriptor"
    @JvmField var adNumKey = "ad_num"
    @JvmField var top40Label = "Top 40"
    @JvmField var postMethod = "POST"
    @JvmField var valueKey = "value"
    @JvmField var googleCampaignIdKey = "google.c.a.c_id"
    @JvmField var localRectKey = "localRect"
    /**
     * A request path with a colon inside its last segment, kept as one literal.
     */
    @JvmField var mfaEnrollmentStartPath = "/accounts/mfaEnrollment:start"
    @JvmField var msgKey = "msg"
    @JvmField var muteButtonBackgroundKey = "tt_mute_btn_bg"
    @JvmField var mrecFormat = "mrec"
    @JvmField var executeTotalKey = "EXECUTE_TOTAL"
    @JvmField var throwableConstructorError =
        "Throwable needs a default contructor, a single-String-arg constructor; or explicit @JsonCreator"
    /**
     * The four-letter text null, not a null reference.
     */
    @JvmField var nullString = "null"
    @JvmField var purchasesListKey = "purchasesList"
    @JvmField var yearOfCenturyKey = "yearOfCentury"
    @JvmField var closingBraces = "}}"
    @JvmField var oldListSizeSeparator = ", old list size = "
    @JvmField var killAction = "kill"
    @JvmField var urlNullMessage = "url cannot be null"
    @JvmField var gmtZone = "GMT"
    @JvmField var vp08Codec = "vp08"
    @JvmField var geckoRandomHostPrefix = "GeckoLog:random host "
    /**
     * Holds the same text as resumeBeforeInvokeWarning, so comparing by value cannot tell the two
     * apart.
     */
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var openParen = " ("
    @JvmField var containerKey = "__container"
    @JvmField var ukCode = "UK"
    @JvmField var clickEvent = "click"
    @JvmField var resumeBeforeInvokeWarning = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var localChannelVersionMessage = "get local channel version:"
    @JvmField var selectionColorsPrefix = "SelectionColors(selectionHandleColor="
    @JvmField var gpsDestLongitudeRef = "GPSDestLongitudeRef"
    @JvmField var calledFlagName = "mCalled"
    @JvmField var nameResolverKey = "nameResolver"
    @JvmField var nameFilterKey = "nameFilter"
    @JvmField var suggestedEventsPackage = "com.facebook.appevents.suggestedevents"
    @JvmField var currencyKey = "currency"
}
