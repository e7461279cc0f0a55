/*
 * Holds strings as mutable properties of one singleton object. Each is reached through a generated
 * getter and setter, except requestParamKey, which @JvmField exposes as a plain static field.
 */
package com.bytedance.sdk.openadsdk.core.customview.labels

object AdViewStrings {
    var typeLabel = ", type="
    var applicationIdKey = "applicationId"
    var emptyStringFour = ""
    var projectionTypeKey = "projectionType"
    var mediationAdapterError = "Unable to instantiate mediation adapter class."
    /**
     * The spaces on both ends let it sit between two values, as in "a with previous ID b".
     */
    var previousIdSeparator = " with previous ID "
    var closingTagPrefix = "</"
    var emptyStringFive = ""
    var interactTypeKey = "interactType"
    var valueKey = "value"
    var zzdName = "zzd"
    var zzfName = "zzF"
    var inputKey = "input"
    /**
     * Same text as coroutineResumeError in GlideStrings. The two are separate properties, so
     * reassigning one leaves the other unchanged.
     */
    var coroutineResumeMessage = "call to 'resume' before 'invoke' with coroutine"
    var oneValue = "1"
    var contentUrlKey = "contentUrl"
    var http11Protocol = "HTTP/1.1"
    var componentNotInitializedPrefix = "Component not initialized: "
    var systemIdKey = "system_id"
    var channelIdValueTypePrefix = "ChannelIdValueType "
    var brandKey = "brand"
    var currencyIdKey = "currency_id"
    var subtypeKey = "subtype"
    var bitmapKey = "bitmap"
    var nmKey = "nm"
    var emptyStringSix = ""
    var latencyKey = "latency"
    var fbOrderIdKey = "fb_order_id"
    var serranoName = "serrano"
    var emptyStringSeven = ""
    var unintentionalDisconnectMessage = "onUnintentionalDisconnection must only be called on the Handler thread"
    var videoDefaultKey = "video_default"
    var schemeNullMessage = "scheme == null"
    var parcelKey = "parcel"

    /** Not held by the tree's table: its own name as its value (as Lfrh's), an opaque key. */
    @JvmField var requestParamKey = "requestParamKey"
}
