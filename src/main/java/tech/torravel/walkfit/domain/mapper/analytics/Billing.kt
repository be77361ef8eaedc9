/*
 * Converts billing models into analytics models: each Product subtype maps field by field to its
 * AnalyticBillingProduct counterpart, and a Purchase wraps its product's conversion together with
 * its token and order id.
 */
package tech.torravel.walkfit.domain.mapper.analytics

import tech.torravel.fitapps_analytics.features.billing.model.AnalyticBillingProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticPurchasedProduct
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase

fun Product.toAnalyticBillingProduct() = when (this) {
    is Product.InAppProduct -> {
        // In-app products carry only price, product id and currency code; no trial or period
        // fields are copied.
        AnalyticBillingProduct.InAppProduct(
            price = price,
            productId = productId,
            currencyCode = currencyCode
        )
    }

    is Product.Subscription -> {
        // takeIf turns a non-positive introductoryPrice into null, so 0 is reported as no
        // introductory price, while a positive value passes through unchanged; period is read from
        // billingPeriod.period.
        AnalyticBillingProduct.Subscription(
            price = price,
            productId = productId,
            currencyCode = currencyCode,
            introductoryPrice = introductoryPrice.takeIf { it > 0 },
            introductoryPricePeriod = introductoryPeriod,
            trialDaysCount = trialDaysCount,
            hasTrial = hasFreeTrial,
            period = billingPeriod.period
        )
    }
}

/**
 * The purchase holds the one product it bought.
 */
fun Purchase.toAnalyticsPurchase() = AnalyticPurchasedProduct(
    skus = listOf(product.productId),
    product = product.toAnalyticBillingProduct(),
    token = token,
    orderId = orderId
)
