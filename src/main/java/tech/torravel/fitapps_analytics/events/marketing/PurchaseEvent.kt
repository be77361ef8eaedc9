package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticPurchasedProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticsUser

/**
 * Покупка
 *
 * @property abTestName имя активной ab теста для которого поставилась подписка
 * @property purchasedProduct купленный продукт
 * @property user информация о текущем пользователе приложения
 */
data class PurchaseEvent(
    val abTestName: String,
    val purchasedProduct: AnalyticPurchasedProduct,
    val user: AnalyticsUser
) : MarketingEvent() {
    override fun track(analyticsManager: AnalyticsManager) {
        analyticsManager.launch {
            val appsflyer = analyticsManager.getAppsflyer()

            // This event is logged before the second one, so it is not held up by waiting for the
            // app instance id below.
            appsflyer.logEvent(
                eventName = "af_purchase",
                values = buildMap {
                    // Полная стоимость товара
                    put("af_revenue", purchasedProduct.product.price)
                    // Код валюты товара
                    put("af_currency", purchasedProduct.product.currencyCode)
                    // Номер заказа (в платежной системе)
                    put("af_order_id", purchasedProduct.orderId)
                    put("payment_method_type", "local")
                    put("appsflyer_id", appsflyer.appsflyerId)

                    analyticsManager.userId?.let { put("af_customer_user_id", it) }
                }
            )

            // Same revenue, currency and order id as af_purchase, plus product and user attributes
            // for this event.
            appsflyer.logEvent(
                eventName = "unlock__any_plan__purchase",
                values = buildMap {
                    // Полная стоимость товара
                    put("af_revenue", purchasedProduct.product.price)
                    // Код валюты товара
                    put("af_currency", purchasedProduct.product.currencyCode)
                    // Номер заказа (в платежной системе)
                    put("af_order_id", purchasedProduct.orderId)
                    // Идентификатор, по которому AppsFlyer должен искать данный продукт
                    put("af_content_id", purchasedProduct.product.productId)
                    put("af_param_3", user.bmiCategory)
                    // A missing age range is sent as an empty string, so this key is always
                    // present.
                    put("af_param_2", user.ageRange ?: "")
                    put("af_param_1", user.gender.key)
                    put("is_in_app", true)
                    put("ab_test_name", abTestName)
                    // The purchase token, kept apart from af_order_id.
                    put("transaction_id", purchasedProduct.token)
                    // Number of SKUs in the purchase, unlike the fixed quantity of 1 in
                    // InitiateCheckoutEvent.
                    put("af_quantity", purchasedProduct.skus.size)
                    put("appsflyer_id", appsflyer.appsflyerId)

                    analyticsManager.userId?.let { put("af_customer_user_id", it) }

                    // Ожидаем идентификатор экземпляра приложения, если он запрашивается
                    analyticsManager.appInstanceId?.await()?.let { put("app_instance_id", it) }
                }
            )
        }
    }
}
