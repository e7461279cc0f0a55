/*
 * Keeps another set of strings as mutable properties on a singleton, read and written through
 * generated accessors. Keys, class names, message prefixes and patterns share the one object with
 * no ordering among them.
 */
package com.google.android.gms.internal.auth_api.constants

object MiscStrings {
    var scriptTagOpen = "<script type=\"text/javascript\">"
    var splashCloseOnClickKey = "splash_close_on_click"
    var doesNotExistSuffix = " does not exist"
    var codeLabel = ", code="
    var falseValue = "False"
    var creativeIdKey = "creative_id"
    var storageManagerKey = "storageManager"
    var mBridgeBaseViewName = "MBridgeBaseView"
    /**
     * This is only the start of a type URL, and a caller appends the rest of the name.
     * GlideStrings.tinkChaCha20Key is this prefix followed by "tink.ChaCha20Poly1305Key".
     */
    var tinkTypeUrlPrefix = "type.googleapis.com/google.crypto."
    /**
     * The bad index is appended after the trailing space, so for 5 the message reads "...within
     * 0..size()-1, but was 5".
     */
    var indexOutOfBoundsMessage = "Expected index to be within 0..size()-1, but was "
    var playerViewName = "PlayerView"
    var platformKey = "platform"
    var unityAdsDiagnosticBatchMessage = "Unity Ads Sending diagnostic batch enabled: "
    var drawableLeftKey = "drawableLeft"
    var titleBarThemeKey = "title_bar_theme"
    var sint32Type = "SINT32"
    var notInternalNativeAdMessage = "Not an instance of InternalNativeAd. This is most likely a transient error"
    var gsonAssertionPrefix = "AssertionError (GSON 2.9.0): "
    var uploadThreadMessage = "upload thread reuse or close: "
    var appOpenTopBgKey = "tt_app_open_top_bg"
    var l93Code = "L93"
    var androidIdKey = "android_id"
    var heightKey = "height"
    var mncKey = "mnc"
    var mainThreadMessage = "#008 Must be called on the main UI thread."
    var closeParen = ")"
    var seekBarClassName = "android.widget.SeekBar"
    var traceTag = "Trace"
    var typeKey = "type"
    var googleTagRegex = "^https?:\\/\\/www\\.googletagmanager\\.com\\/(gtag\\/js|gtm\\.js)"
    var tagName = "TAG"
    var getApplicationContextPlaceholder = "getApplicationContext(...)"
    var linesSuffix = " lines\n"
    var byteType = "BYTE"
    var totalSpaceKey = "totalspacestr"
    var tgtsPrefix = "tgts("
    var imageUriPlaceholder = "imageUri(...)"
    var bluetoothType = "BLUETOOTH"
    var tokenRefreshKey = "token_r"
    /**
     * The \$ escape keeps Kotlin from reading a string template, so the value holds a literal
     * dollar sign, the binary-name form used for nested classes.
     */
    var listenerInfoClassName = "android.view.View\$ListenerInfo"
    var fragmentWrapperClassName = "com.google.android.gms.dynamic.IFragmentWrapper"
    var purchaseTimeKey = "purchaseTime"
    var nullCastMessage = "null cannot be cast to non-null type kotlinx.coroutines.internal.LockFreeLinkedListNode{ kotlinx.coroutines.internal.LockFreeLinkedListKt.Node }"
    var intentKey = "intent"
    var valueKeyTwo = "value"
    var getContextPlaceholder = "getContext(...)"
    var timestampKey = "ts"
    var blockedState = "BLOCKED"
    var defaultViewModelExtrasField = "this.defaultViewModelCreationExtras"
    var onErrorPrefix = "OnError - Error code: "
    var thenAndFinallyMessage = "Cannot call then() and andFinally() on the same TransformedResult."
    var sourceKey = "source"
    var bitmapPathNullMessage = "Argument \"bitmapPath\" is marked as non-null but was passed a null value."
    var unsupportedArgumentPrefix = "unsupported argument type "
    var deleteAppDataError = "Error deleting application data. appId, error"
    var lvIconViewKey = "mbridge_lv_icon_iv"
    var lifecycleKey = "lifecycle"
}
