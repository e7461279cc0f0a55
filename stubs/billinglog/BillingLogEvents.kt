// Stand-in for Play Billing Library's billing-log events (R8-renamed; the app's inlined KTX calls name the
// builder billinglog.BillingLogEvents): create(reason, operation, result) is the event a failed request logs
// through the client's logger (BillingClient.f).
package billinglog

import com.android.billingclient.api.BillingResult

class BillingLogEvent(val reason: Int, val operation: Int, val result: BillingResult) {
    override fun toString(): String = "reason $reason, operation $operation: $result"
}

object BillingLogEvents {
    @JvmStatic
    fun create(reason: Int, operation: Int, result: BillingResult): BillingLogEvent =
        BillingLogEvent(reason, operation, result)
}
