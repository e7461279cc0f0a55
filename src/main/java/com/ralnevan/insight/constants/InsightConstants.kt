/*
 * Shared string values: keys, tags, log labels and message fragments, exposed as @JvmField so Java
 * code reads them as plain static fields. Every field is a var, so any code can reassign one at
 * runtime, and all later readers see the new value. Several entries are fragments that only read
 * correctly when joined with other text, which is why their leading or trailing spaces and
 * punctuation matter. Changing a value changes every key lookup or message built from it.
 */
package com.ralnevan.insight.constants

object InsightConstants {
    @JvmField var receiverKey: String = "receiver"
    @JvmField var actionDelayMet: String = "ACTION_DELAY_MET"
    /**
     * A complete sentence, unlike most entries, which are fragments or bare keys.
     */
    @JvmField var colorSpaceNameError: String = "The name of a color space cannot be null and must contain at least 1 character"
    /**
     * A lone single quote, for closing a value opened by a fragment such as
     * unsupportedPssParamMessage or expectedPaddingMessage.
     */
    @JvmField var quote: String = "'"
    @JvmField var gContainerTag: String = "GContainer"
    /**
     * The leading space separates the bracket from whatever text comes before it.
     */
    @JvmField var bracketOpen: String = " ["
    @JvmField var splashPopViewTag: String = "MBSplashPopView"
    @JvmField var emptyString: String = ""
    @JvmField var dirKey: String = "dir"
    /**
     * Ends with ": " so the id appended after it reads as the value.
     */
    @JvmField var invalidResourceIdMessage: String = "Invalid resource ID: "
    @JvmField var remoteCallErrorMessage: String = "#007 Could not call remote method."
    @JvmField var mergeStorageErrorMessage: String = "Failed to merge storage: "
    @JvmField var opaqueToken: String = "NdvBtlOjxe"
    /**
     * Full sentence with its own final period, so nothing needs to be appended.
     */
    @JvmField var deliveryErrorMessage: String = "Unexpected error delivering message on external thread."
    /**
     * Ends with an opening single quote, so the parameter name and a closing quote follow.
     */
    @JvmField var unsupportedPssParamMessage: String = "Unsupported RSASSA-PSS parameter '"
    @JvmField var vnKey: String = "vn"
    @JvmField var bundleResultKey: String = "bundleResult"
    @JvmField var javaSpecVersionKey: String = "JAVA_SPECIFICATION_VERSION"
    @JvmField var iabtcfPurposeConsentsKey: String = "IABTCF_PurposeConsents"
    @JvmField var zzdKey: String = "zzd"
    @JvmField var retroTag: String = "Retro"
    @JvmField var skuOfferIdTokenListKey: String = "SKU_OFFER_ID_TOKEN_LIST"
    @JvmField var zzeKey: String = "zze"
    @JvmField var unicodeEofMessage: String = "Unexpected EOF during unicode escape"
    @JvmField var keyframeMissingMessage: String = "Missing values for keyframe."
    @JvmField var popupShareAppLaunchKey: String = "POPUP_SHARE_APP_LAUNCH"
    /**
     * Starts with " : " so it joins onto a preceding name.
     */
    @JvmField var binderDiedMessage: String = " : Binder has died."
    @JvmField var tibKey: String = "tib"
    @JvmField var signKey: String = "sign"
    @JvmField var unifiedConfigKey: String = "unifiedconfig"
    @JvmField var reactivexAnnotationsPackage: String = "io.reactivex.annotations"
    @JvmField var personalFinanceKey: String = "PERSONAL_FINANCE"
    @JvmField var categoryIdKey: String = "category_id"
    @JvmField var tagKey: String = "TAG"
    @JvmField var numericIdString: String = "2000123"
    @JvmField var gdprConsentValueKey: String = "gdpr.consent.value"
    /**
     * Starts with a space so it can follow a class or object name directly.
     */
    @JvmField var notFragmentActivityMessage: String = " is not within a subclass of FragmentActivity."
    /**
     * Starts with ", " so it can be appended after earlier fields of a message.
     */
    @JvmField var eventSeparator: String = ", event="
    @JvmField var viewHolderKey: String = "viewHolder"
    @JvmField var unexpectedErrorMessage: String = "Unexpected error"
    @JvmField var romVersionKey: String = "rom_version"
    @JvmField var fusionTag: String = "Fusion"
    @JvmField var composerLabelKey: String = "composerLabel"
    @JvmField var compositeGacTag: String = "CompositeGAC"
    @JvmField var unsupportedWavFormatMessage: String = "Unsupported WAV format type: "
    @JvmField var emptyText: String = ""
    @JvmField var clickAnchorGiftCardKey: String = "click_anchor_gift_card"
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var chacha20Poly1305RawName: String = "CHACHA20_POLY1305_RAW"
    @JvmField var autoManageHelperTag: String = "AutoManageHelper"
    @JvmField var requirementFailedMessage: String = "Failed requirement."
    /**
     * Ends with an opening single quote, so the expected character and a closing quote follow.
     */
    @JvmField var expectedPaddingMessage: String = "expected padding character '"
    @JvmField var measurementSafelistKey: String = "measurement.collection.event_safelist"
    @JvmField var currentActivityThreadKey: String = "currentActivityThread"
    @JvmField var openKey: String = "Open"
}
