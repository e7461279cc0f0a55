// Stand-in for Play Billing Library's shaded ImmutableList (com.google.android.gms.internal.play_billing.zzaf):
// zzk() is ImmutableList.of(), the empty list.
package com.google.android.gms.internal.play_billing

object zzaf {
    @JvmStatic
    fun zzk(): List<Nothing> = emptyList()
}
