/*
 * Holds a flat set of string values as mutable properties on one singleton object, so every reader
 * sees the same instance and any assignment changes the value for all later readers. The object is
 * initialized on first access, when all its properties take their initial values. Values are not
 * grouped by use: message texts, keys, class and method names and query fragments sit side by
 * side.
 */
package com.bumptech.glide.strings

object GlideStrings {
    var firebaseInAppMessagingHost = "firebaseinappmessaging.googleapis.com"
    var errnoKey = "errno"
    var emptyString = ""
    var expressShowKey = "expressShow"
    var findViewByAccessibilityIdMethod = "findViewByAccessibilityIdTraversal"
    var batteryChangedAction = "android.intent.action.BATTERY_CHANGED"
    /**
     * This is a fragment, not a full clause. The leading quote closes a string literal that the
     * caller opened, so the text before it must already be inside quotes, and the unit id goes
     * after the trailing space.
     */
    var unitIdWhereClause = "' AND unitid = "
    var legacyFrameSizeLabel = "legacyFrameSize, "
    var multiTouchListenerKey = "multiTouchListener"
    var itemIdKey = "item_id"
    var wxApiVersionKey = "wx_api_ver"
    var setVisibilityMethod = "setVisibility"
    var singleLetterB = "b"
    var emptyStringTwo = ""
    var chooseUiErrorKey = "choose_ui_error"
    var assetViewsErrorMessage = "Unable to get asset views information"
    var stopSelfCall = "stopSelf()"
    var unsetState = "UNSET"
    var detachNodeErrorMessage = "Cannot detach a node that is not attached"
    var albumType = "ALBUM"
    var authorityGeneralDataKey = "authority_general_data"
    var fbMobileRateEvent = "fb_mobile_rate"
    var skCode = "SK"
    var noraName = "nora"
    var evenLengthError = "Expected a string of even length"
    var cea708MimeType = "application/cea-708"
    var adOverlaySetOrientation = "AdOverlay.setRequestedOrientation"
    var renameFileErrorPrefix = "Error renaming file "
    var hspaNetworkType = "HSPA"
    var alp00DeviceModel = "ALP-AL00"
    var parentKey = "parent"
    var unusedMethodMessage = "Unused method"
    var mediumValue = "medium"
    var originKey = "m_origin"
    var emptyStringThree = ""
    var fidoPrivilegedApi = "Fido.FIDO2_PRIVILEGED_API"
    var missingPropertiesMessage = "Missing required properties:"
    var slashSeparator = "/"
    var emptyDevArch = "Empty dev arch"
    var unhandledMessagePrefix = "Don't know how to handle message: "
    var storyType = "STORY"
    var readOnlyValue = "read-only"
    var minWidthSeparator = ") and minWidth("
    var coroutineResumeError = "call to 'resume' before 'invoke' with coroutine"
    var suppliersOfInstancePrefix = "Suppliers.ofInstance("
    var httpNoContentCode = "204"
    var parentViewRemovalMessage = " already has a parent view. Removing its old parent."
    /**
     * This is a full type URL made of a prefix plus a proto name. It begins with the same text as
     * tinkTypeUrlPrefix in MiscStrings.
     */
    var tinkChaCha20Key = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"
    var qcValue = "qc"
    var userGenderKey = "user_gender"
}
