package com.mbridge.msdk.newinterstitial.out.WQ

/**
 * The app's obfuscated string table kznMNjU, which the tree doesn't hold. Its strings are not decoded or
 * guessed (as with OeNL): each member callers name carries its own name as its value, an opaque key.
 */
object kznMNjU {
    /** The currency code PremiumViewModel.logPurchaseEvent falls back on (not a valid code, so that event is skipped). */
    const val vFdTcElM = "vFdTcElM"
}
