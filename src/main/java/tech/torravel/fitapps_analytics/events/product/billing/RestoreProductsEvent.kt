/*
 * Builds the analytics event sent when a purchase is restored. Its params hold the screen, A/B
 * test name, in-app flag, first SKU (null if there are none), purchase token as transaction_id,
 * order id and product type, followed by subscription params and then additionalParams. Each `+`
 * lets the right-hand map replace keys already present, so caller params override everything else.
 */
package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.product.ProductEvent
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticPurchasedProduct
import tech.torravel.fitapps_analytics.features.billing.model.getSubscriptionParams
import tech.torravel.fitapps_analytics.features.billing.model.getTypeParams

data class RestoreProductsEvent(
    val screen: String?,
    val isInApp: Boolean?,
    val abTestName: String?,
    val purchase: AnalyticPurchasedProduct,
    val additionalParams: Map<String, Any?>,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes,
) : ProductEvent(
    eventName = "unlock__any_plan__restore",
    eventParams = mapOf(
        "screen" to screen,
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
        "product" to purchase.skus.firstOrNull(),
        "transaction_id" to purchase.token,
        "order_id" to purchase.orderId,
        "type" to purchase.product.getTypeParams()["type"],
    ) +
        purchase.product.getSubscriptionParams() +
        additionalParams,
    sendTo = sendTo,
) {

    override fun track(
        analyticsManager: AnalyticsManager,
        eventParams: Map<String, Any?>?,
    ) {
        // The subscription params are stored as user properties for the same destinations before
        // the base class sends the event with the given params.
        analyticsManager.setUserProperties(sendTo, purchase.product.getSubscriptionParams())
        super.track(analyticsManager, eventParams)
    }

    companion object
}
