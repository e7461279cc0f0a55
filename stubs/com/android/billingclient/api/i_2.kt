// Stand-in for an R8-merged class under a Play Billing package name: here an SDK's HTTP Headers.Builder,
// its name/value pairs in order.
package com.android.billingclient.api

class i_2 {
    val namesAndValues = ArrayList<String>()

    fun add(name: String, value: String) = apply {
        namesAndValues += name
        namesAndValues += value
    }
}
