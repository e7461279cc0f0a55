// Stand-in for Google Play Billing Library's query and flow parameters
// (com.android.billingclient.api.QueryProductDetailsParams, QueryPurchasesParams,
// QueryPurchaseHistoryParams, SkuDetailsParams, BillingFlowParams).
package com.android.billingclient.api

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

/** Built by the library's builder, which no caller here uses; launchBillingFlow only passes it on. */
class BillingFlowParams private constructor()
