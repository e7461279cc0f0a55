// Stand-in for an R8-merged Runnable class under an AndroidX package name: kinds 13 and 14 are Play Billing's
// timeout handlers of a purchases query (13) and a product-details query (14): the listener gets the timeout
// result and an empty list.
package androidx.core.app

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.c_2
import com.android.billingclient.api.z_2

class g_2(private val kind: Int, private val client: BillingClient, private val listener: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (listener as c_2<*>).b(z_2.timeout, emptyList())
            14 -> (listener as c_2<*>).a(z_2.timeout, emptyList())
        }
    }
}
