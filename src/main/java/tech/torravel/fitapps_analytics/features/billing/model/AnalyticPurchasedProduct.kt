/*
 * Bundles a purchase's token, order id, SKU list and the billed product.
 */
package tech.torravel.fitapps_analytics.features.billing.model

data class AnalyticPurchasedProduct(
    val token: String,
    val orderId: String,
    val skus: List<String>,
    val product: AnalyticBillingProduct
)
