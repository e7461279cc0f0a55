/*
 * Runs the same deferred-and-listener pattern as queryProductDetails, but for the purchases of one
 * product type. Branches that start no request pass an empty zzaf list to listener.b. The awaited
 * n_2 result is then reduced to its purchases or null.
 */
package app.billing

import android.text.TextUtils
import billinglog.BillingLogEvents
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CompletableDeferred

suspend fun BillingManager.queryPurchasesByType(productType: String?): Collection<*>? {
    // A null type throws before the client is checked, while a null billingClient only returns
    // null.
    if (productType == null) throw IllegalArgumentException("Product type must be set")
    val client = billingClient ?: return null
    val deferred = CompletableDeferred<com.android.billingclient.api.n_2>()
    // The listener completes the deferred with the query result
    val listener = com.android.billingclient.api.c_2(deferred)
    if (!client.a()) {
        val result = com.android.billingclient.api.z_2.l
        client.f.r(BillingLogEvents.create(2, 9, result))
        listener.b(result, zzaf.zzk())
    } else if (TextUtils.isEmpty(productType)) {
        zzb.zzk("BillingClient", "Please provide a valid product type.")
        val result = com.android.billingclient.api.z_2.g
        client.f.r(BillingLogEvents.create(50, 9, result))
        listener.b(result, zzaf.zzk())
    } else if (client.e(
            com.android.billingclient.api.v_2(client, productType, listener, 2), 30000L,
            androidx.core.app.g_2(13, client, listener), client.b()
        ) == null
    ) {
        // The request could not be scheduled
        val result = client.d()
        client.f.r(BillingLogEvents.create(25, 9, result))
        listener.b(result, zzaf.zzk())
    }
    val queryResult = deferred.await()
    val purchases = queryResult.b
    // Purchases are returned only when b is non-null and queryResult.a.a equals 0. For example, an
    // a.a of 3 yields null even if b holds purchases, so callers cannot tell that case apart from
    // a missing client.
    return if (purchases != null && queryResult.a.a == 0) purchases else null
}
