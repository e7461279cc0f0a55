// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingResult.
package com.android.billingclient.api

/**
 * Holds a response code and debug message, which only the Builder sets; both start as OK and an
 * empty message.
 */
class BillingResult() {
    var responseCode: Int = BillingClient.BillingResponseCode.OK
        private set
    var debugMessage: String = ""
        private set

    /** responseCode, under its R8 name (the app's inlined KTX queries read it). */
    val a: Int get() = responseCode

    override fun toString(): String =
        "Response Code: $responseCode, Debug Message: $debugMessage"

    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK
        private var debugMessage = ""

        fun setResponseCode(responseCode: Int): Builder = apply { this.responseCode = responseCode }

        fun setDebugMessage(debugMessage: String): Builder = apply { this.debugMessage = debugMessage }

        fun build(): BillingResult = BillingResult().also {
            it.responseCode = responseCode
            it.debugMessage = debugMessage
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
