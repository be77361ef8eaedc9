/*
 * Logs an AppsFlyer add-to-cart event when the purchase or discount screen opens. The work runs
 * inside the block passed to analyticsManager.launch. The event carries the product's price, its
 * currency, a fixed quantity of one and the AppsFlyer id.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticBillingProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticsUser

/**
 * Событие для окна покупки/скидки
 */
data class InitiateCheckoutEvent(
    val product: AnalyticBillingProduct,
    val user: AnalyticsUser
) : MarketingEvent() {
    override fun track(analyticsManager: AnalyticsManager) {
        analyticsManager.launch {
            val appsflyer = analyticsManager.getAppsflyer()

            appsflyer.logEvent(
                eventName = "af_add_to_cart",
                values = buildMap {
                    // Стоимость товара
                    put("af_price", product.price)
                    // Код валюты товара
                    put("af_currency", product.currencyCode)
                    // Всегда равен единице
                    put("af_quantity", 1)
                    put("appsflyer_id", appsflyer.appsflyerId)

                    // The customer user id key is added only when the manager's userId is
                    // non-null, so users without an id send the map without that key.
                    analyticsManager.userId?.let { put("af_customer_user_id", it) }
                }
            )
        }
    }
}
