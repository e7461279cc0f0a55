/*
 * Turns the billing client's callback query for product details into a suspend call whose result
 * comes out of a CompletableDeferred. Every branch that does not start a request logs a
 * BillingLogEvents entry and passes an empty list to the listener, so the final await still
 * resumes.
 */
package app.billing

import billinglog.BillingLogEvents
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CompletableDeferred
import com.android.billingclient.api.QueryProductDetailsParams as ProductDetailsParams

suspend fun BillingManager.queryProductDetails(params: ProductDetailsParams): com.android.billingclient.api.l_2? {
    // With no billingClient, the function returns null and never creates the deferred.
    val client = billingClient ?: return null
    val deferred = CompletableDeferred<com.android.billingclient.api.l_2>()
    // The listener completes the deferred with the query result
    val listener = com.android.billingclient.api.c_2(deferred)
    if (!client.a()) {
        val result = com.android.billingclient.api.z_2.l
        client.f.r(BillingLogEvents.create(2, 7, result))
        listener.a(result, ArrayList())
    } else if (!client.q) {
        zzb.zzk("BillingClient", "Querying product details is not supported.")
        val result = com.android.billingclient.api.z_2.q
        client.f.r(BillingLogEvents.create(20, 7, result))
        listener.a(result, ArrayList())
    } else if (client.e(
            com.android.billingclient.api.v_2(client, params, listener, 3), 30000L,
            androidx.core.app.g_2(14, client, listener), client.b()
        ) == null
    ) {
        // The request could not be scheduled
        val result = client.d()
        client.f.r(BillingLogEvents.create(25, 7, result))
        listener.a(result, ArrayList())
    }
    // Suspends until the listener completes the deferred. On the three branches above, that has
    // already happened before this line.
    return deferred.await()
}
