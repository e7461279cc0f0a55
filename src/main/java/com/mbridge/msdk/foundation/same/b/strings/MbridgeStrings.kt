/*
 * Groups a last set of strings as mutable singleton properties. Several hold the same text as
 * others ("key", "value", "UTF-8"), and because each is its own property, changing one leaves its
 * twins as they were.
 */
package com.mbridge.msdk.foundation.same.b.strings

object MbridgeStrings {
    var pushErrorPrefix = "Error while pushing "
    /**
     * This is a JVM method descriptor: one object parameter of the named class, and V for a void
     * return.
     */
    var updateRemoveTextWireViewsSignature = "updateRemoveTextWireViews(Lsnapedit/app/remove/screen/editor/RemoveTextWireUiState;)V"
    var doubleColonSeparator = " :: "
    var viewKey = "view"
    var keyKey = "key"
    var keyName = "key"
    var listValueType = "LIST_VALUE"
    var valueKeyThree = "value"
    var cookieKey = "cookie"
    var encodedValueOne = "sdvwmka"
    /**
     * JVM descriptor of a method that takes no parameters and returns ConstraintLayout.
     */
    var getRootSignature = "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;"
    var muteChangePrefix = "MuteChange(isMuted="
    var utf8Charset = "UTF-8"
    var encodedValueTwo = "plctb"
    var passportTemplateSelectClick = "PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_COUNTRY"
    var pragmaPageCountQuery = "PRAGMA page_count"
    var missingPhoneNumberError = "ERROR_MISSING_PHONE_NUMBER"
    var invalidFunctionNamePrefix = "Invalid function name: "
    var requestKey = "request"
    var assetDeleteFailedState = "ASSET_FAILED_TO_DELETE"
    var nullSignalsMessage = "Adapter returned null signals"
    var firebaseInstallationTokenMessage = "Firebase Installations failed to get installation auth token for config update listener connection."
    var nameKey = "name"
    var linkKey = "link"
    var muteStartKey = "muteStart"
    var flacMimeType = "audio/flac"
    var mofValue = "mof"
    var glInfoProtoFileName = "glinfo.pb"
    var encodedPayloadOne = "Gdahk+jhkhfYi~FfdCsgq5sejvh"
    var unitIdKey = "unit_id"
    var appIdKey = "appid"
    var acidJazzName = "Acid Jazz"
    var adDataRefreshRequest = "AD_DATA_REFRESH_REQUEST"
    /**
     * Opens a single-quoted value, so the closing quote must be added after the id.
     */
    var ridPrefix = "rid='"
    var fragmentManagerViewModelPrefix = "FragmentManagerViewModel{"
    var pagingLoadStatesMessage = "Cannot dispatch LoadStates in PagingDataDiffer without source LoadStates set."
    var utf8CharsetTwo = "UTF-8"
    var emptyStringEight = ""
    var storageKey = "storage"
    var roomClassCastMessage = "null cannot be cast to non-null type java.lang.Class<T of androidx.room.Room.getGeneratedImplementation>"
    var commonImageLoaderRefactorName = "CommonImageLoaderRefactor"
    /**
     * Carries one %s slot, which a format call fills with the element.
     */
    var documentProviderNodeMessage = "DocumentProvider.Listener.onInspectRequested() called for a non-mapped node: element=%s"
    var completeState = "COMPLETE"
    var destroyMainThreadMessage = "destroy must be called on the main UI thread."
    var kbUnit = "KB"
    /**
     * The lookbehind and lookahead reject a digit on either side. So "code 123456." yields 123456,
     * while "1234567" yields no match at all.
     */
    var sixDigitRegex = "(?<!\\d)\\d{6}(?!\\d)"
}
