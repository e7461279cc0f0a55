// Stand-in for Play Billing Library's internal logger (com.google.android.gms.internal.play_billing.zzb, R8-renamed
// BillingHelper): zzk(tag, message) logs a warning.
package com.google.android.gms.internal.play_billing

import android.util.Log

object zzb {
    @JvmStatic
    fun zzk(tag: String, message: String) {
        Log.w(tag, message)
    }
}
