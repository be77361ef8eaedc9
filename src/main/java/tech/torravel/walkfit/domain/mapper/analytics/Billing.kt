package tech.torravel.walkfit.domain.mapper.analytics

import tech.torravel.fitapps_analytics.model.AnalyticBillingProduct
import tech.torravel.fitapps_analytics.model.AnalyticsPurchase
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase

fun Product.toAnalyticBillingProduct() = when (this) {
    is Product.InAppProduct -> {
        AnalyticBillingProduct.InAppProduct(
            price = price,
            product = productId,
            title = title
        )
    }

    is Product.Subscription -> {
        // An introductory price of zero or less is sent as null, so only a positive intro price is
        // reported.
        AnalyticBillingProduct.Subscription(
            price = price,
            product = productId,
            title = title,
            introductoryPrice = introductoryPrice.takeIf { it > 0 },
            introductoryPeriod = introductoryPeriod,
            introductoryCycles = introductoryCycles,
            hasFreeTrial = hasFreeTrial,
            period = productDetails.period
        )
    }
}

/**
 * productId takes the first of product.ids and is null when that list is empty.
 */
fun Purchase.toAnalyticsPurchase() = AnalyticsPurchase(
    productId = product.ids.firstOrNull(),
    product = product.toAnalyticBillingProduct(),
    token = token,
    orderId = orderId
)
