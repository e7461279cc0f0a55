/*
 * Holds compile-time string constants: separators, map keys, suffixes, message fragments and
 * names. Because they are const val, each value is inlined where it is used, so changing one means
 * recompiling every caller.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.adjust.constants

/**
 * Shared string literals.
 */
object StringConstants {

    const val commonValue = "COMMON"
    const val platformSpecificNotSet = "PLATFORMSPECIFIC_NOT_SET"
    /**
     * Starts with "&", so it can only follow a query string that already has a parameter.
     */
    const val cidParam = "&cid="
    /**
     * Starts with ", " and ends with "=", so it sits between preceding text and the value that
     * follows.
     */
    const val selectedServiceSeparator = ", selectedService="
    const val patchSeparator = " patch:"
    const val imaginarySeparator = ", _imaginary="
    const val keyTypeSeparator = " for key of type "

    // Common field names and keys
    const val nameKey = "name"
    const val typeKey = "type"
    const val urlKey = "url"
    /**
     * Keys are matched exactly as written, so the uppercase "TAG" and the capitalised "Hint" must
     * keep their case.
     */
    const val tagKey = "TAG"
    const val bannerDisplayKey = "banner_display"
    const val descriptorKey = "descriptor"
    const val activityKey = "activity"
    const val scriptKey = "script"
    const val assetValueKey = "assetValue"
    const val hintKey = "Hint"

    /**
     * Includes the "android:" namespace prefix, not just the bare attribute name.
     */
    const val cancelableAttribute = "android:cancelable"
    const val stringType = "string"

    const val npaSuffix = "_npa"
    /**
     * Has the same value as npaSuffix, but it is a separate constant, so editing one leaves the
     * other unchanged.
     */
    const val npaSuffixCopy = "_npa"

    const val noLineThroughValue = "nolinethrough"
    const val creativePlayableBait = "creative-playable-bait"
    const val nativeCustomTemplate = "NATIVE_CUSTOM_TEMPLATE"
    const val blankValue = ""
    const val emptyString = ""
    const val storageValue = "STORAGE"
    const val ethnicValue = "Ethnic"
    const val singleLetter = "c"

    const val layoutParamsCastMessage = "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams"
    /**
     * A JVM method descriptor: the name, one boolean parameter (Z), and a void return (V).
     */
    const val setVelvaVelEnabledSignature = "setVelvaVelEnabled(Z)V"
    /**
     * The dollar signs are escaped, so the string holds literal "$" characters and not Kotlin
     * templates.
     */
    const val scopeSetCastMessage = "null cannot be cast to non-null type androidx.collection.MutableScatterSet<Scope of androidx.compose.runtime.collection.ScopeMap.removeScope\$lambda\$3>"
    const val nullSerializerProviderMessage = "Null SerializerProvider passed for "
    const val audioTrackInitFailed = "AudioTrack init failed "
    const val blankSerialNameMessage = "Blank serial names are prohibited"
    /**
     * Starts with a space, so it is meant to go between a name and the offending value.
     */
    const val positiveRequiredMessage = " > 0 required but it was "
    const val tokenBufferPrefix = "[TokenBuffer: "
    const val thisLabel = "<this>"
    const val queryPurchasesAsyncName = "queryPurchasesAsync"

    const val firstPartyRendererName = "FirstPartyRenderer"
    const val transportTracerName = "transportTracer"
    const val strictTransportSecurityHeader = "strict-transport-security"
    const val ufidsToStringCall = "ufids.toString()"
}
