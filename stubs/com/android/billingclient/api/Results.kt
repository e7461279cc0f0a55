// Stand-in for the result classes of Google Play Billing Library's KTX extensions
// (com.android.billingclient.api.ProductDetailsResult, PurchasesResult, PurchaseHistoryResult,
// SkuDetailsResult).
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?,
)

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?,
)
