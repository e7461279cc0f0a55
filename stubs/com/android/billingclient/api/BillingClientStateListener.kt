// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClientStateListener.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
