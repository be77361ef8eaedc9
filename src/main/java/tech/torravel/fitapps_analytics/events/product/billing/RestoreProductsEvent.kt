package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.product.ProductEvent
import tech.torravel.fitapps_analytics.model.AnalyticsPurchase
import tech.torravel.fitapps_analytics.utils.extensions.safeString

/**
 * Keys merge left to right, so a key in additionalParams overrides the same key from the billing
 * product's analyticsParams, and both override the fixed keys above. Only the first purchased
 * product is sent, or null if there is none.
 */
data class RestoreProductsEvent(
    val screen: String?,
    val isInApp: Boolean?,
    val abTestName: String?,
    val purchase: AnalyticsPurchase,
    val additionalParams: Map<String, Any?>,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes,
) : ProductEvent(
    eventName = "unlock__any_plan__restore",
    eventParams = mapOf(
        "screen" to screen,
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
        "product" to purchase.products.firstOrNull(),
        "transaction_id" to safeString(purchase.transactionId),
        "order_id" to purchase.orderId,
        "type" to purchase.billingProduct.type,
    ) +
        purchase.billingProduct.analyticsParams +
        additionalParams,
    sendTo = sendTo,
) {

    override fun track(
        analyticsManager: AnalyticsManager,
        eventParams: Map<String, Any?>,
    ) {
        // User properties are set before the event is sent, to the same destinations.
        analyticsManager.setUserProperties(sendTo, purchase.billingProduct.analyticsParams)
        super.track(analyticsManager, eventParams)
    }

    companion object
}
