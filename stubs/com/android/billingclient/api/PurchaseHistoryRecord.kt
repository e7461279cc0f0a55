// Stand-in for Google Play Billing Library's com.android.billingclient.api.PurchaseHistoryRecord.
package com.android.billingclient.api

class PurchaseHistoryRecord(val originalJson: String, val signature: String)
