// Stand-in for Google Play Billing Library's query and flow parameters
// (com.android.billingclient.api.QueryProductDetailsParams, QueryPurchasesParams,
// QueryPurchaseHistoryParams, SkuDetailsParams, BillingFlowParams and its ProductDetailsParams).
package com.android.billingclient.api

/**
 * Holds the parameters for product, purchase and SKU queries, for launching a purchase and for
 * acknowledging one, as immutable objects made only through builders. A caller gets a builder from
 * newBuilder(), since the builder constructors are internal, then chains setters that return the
 * same builder, then calls build(). Every build() checks its required values with require or
 * requireNotNull, so a missing value throws IllegalArgumentException there and not later.
 * setSkusList and setProductDetailsParamsList copy the list they are given, while setProductList
 * keeps the caller's list.
 */
class QueryProductDetailsParams private constructor(val productList: List<Product>) {

    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId: String? = null
            private var productType: String? = null

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            fun build(): Product = Product(
                requireNotNull(productId) { "Product id must be provided." },
                requireNotNull(productType) { "Product type must be provided." },
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }

        fun build(): QueryProductDetailsParams {
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            require(productList.map { it.productType }.distinct().size == 1) {
                "All products should be of the same product type."
            }
            return QueryProductDetailsParams(productList)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType: String? = null

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build(): QueryPurchasesParams =
            QueryPurchasesParams(requireNotNull(productType) { "Product type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchaseHistoryParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType: String? = null

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build(): QueryPurchaseHistoryParams =
            QueryPurchaseHistoryParams(requireNotNull(productType) { "Product type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class SkuDetailsParams private constructor(val skuType: String, val skusList: List<String>) {
    class Builder internal constructor() {
        private var skuType: String? = null
        private var skusList: List<String>? = null

        fun setType(type: String): Builder = apply { this.skuType = type }

        fun setSkusList(skusList: List<String>): Builder = apply { this.skusList = ArrayList(skusList) }

        fun build(): SkuDetailsParams = SkuDetailsParams(
            requireNotNull(skuType) { "SKU type must be set" },
            requireNotNull(skusList) { "SKU list must be set" },
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** What launchBillingFlow buys: one product (with the offer chosen for a subscription) or an older SKU. */
class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val skuDetails: SkuDetails?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }

            fun build(): ProductDetailsParams {
                val details = requireNotNull(productDetails) { "ProductDetails is required for constructing ProductDetailsParams." }
                if (details.productType == BillingClient.ProductType.SUBS) {
                    requireNotNull(offerToken) { "offerToken is required for constructing ProductDetailsParams for subscriptions." }
                }
                return ProductDetailsParams(details, offerToken)
            }
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        private var skuDetails: SkuDetails? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { productDetailsParamsList = ArrayList(list) }

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun build(): BillingFlowParams {
            require(productDetailsParamsList.isNotEmpty() || skuDetails != null) { "Details of the products must be provided." }
            return BillingFlowParams(productDetailsParamsList, skuDetails)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** The purchase token an acknowledgement names. */
class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        fun build(): AcknowledgePurchaseParams =
            AcknowledgePurchaseParams(requireNotNull(purchaseToken) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
