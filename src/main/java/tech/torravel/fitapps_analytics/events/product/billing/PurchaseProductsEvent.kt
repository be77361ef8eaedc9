/*
 * Reports a completed purchase as "unlock__any_plan__purchase" with price, currency, order, user
 * and subscription details built once by a companion helper. Tracking runs inside a block given to
 * the manager's launchCoroutine, in a fixed order: subscription params become user properties, a
 * bare "af_purchase" event is sent, the app instance id is awaited, then the main event goes out
 * with the caller's params plus that id.
 */
package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.product.ProductEvent
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticBillingProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticPurchasedProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticsUser
import tech.torravel.fitapps_analytics.features.billing.model.getSubscriptionParams
import tech.torravel.fitapps_analytics.features.billing.model.getTypeParams

data class PurchaseProductsEvent(
    private val screen: String? = null,
    private val isInApp: Boolean? = null,
    private val abTestName: String? = null,
    private val purchase: AnalyticPurchasedProduct,
    private val user: AnalyticsUser? = null,
    private val additionalParams: Map<String, Any?>,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes
): ProductEvent(
    eventName = "unlock__any_plan__purchase",
    eventParams = purchaseParams(screen, isInApp, abTestName, purchase, user, additionalParams),
    sendTo = sendTo
) {

    override fun track(analyticsManager: AnalyticsManager, params: Map<String, Any?>?) {
        analyticsManager.launchCoroutine {
            // Send User Properties
            analyticsManager.setUserProperties(sendTo, purchase.product.getSubscriptionParams())

            // `af_purchase` is sent without `eventParams`
            analyticsManager.trackEvent(eventName = "af_purchase", params = null, sendTo = sendTo)

            // Null when appInstanceId is null or its awaited result is null; either way the key is
            // left out below.
            val instanceId = analyticsManager.appInstanceId?.await()

            // Never null, so the base merge always takes the plus branch; with no params and no id
            // this map is empty and only eventParams are sent.
            val allParams = buildMap<String, Any?> {
                params?.let { putAll(it) }
                instanceId?.let { put("app_instance_id", it) }
            }

            // Stored eventParams still win on shared keys, so an app_instance_id in
            // additionalParams would replace the awaited one.
            super.track(analyticsManager, allParams)
        }
    }

    private companion object {

        /**
         * Kept in the companion because it is called in the superclass constructor arguments,
         * before the instance exists; af_intro_revenue stays null unless the product is a
         * Subscription.
         */
        private fun purchaseParams(
            screen: String? = null,
            isInApp: Boolean? = null,
            abTestName: String? = null,
            purchase: AnalyticPurchasedProduct,
            user: AnalyticsUser? = null,
            additionalParams: Map<String, Any?>
        ) = purchase.product.let { billingProduct ->
            mapOf(
                "screen" to screen,
                "ab_test_name" to abTestName,
                "is_in_app" to isInApp,
                "product" to billingProduct.productId,
                "af_currency" to billingProduct.currencyCode,
                "af_revenue" to billingProduct.price,
                "af_intro_revenue" to (billingProduct as? AnalyticBillingProduct.Subscription)?.introductoryPrice,
                "transaction_id" to purchase.token,
                "order_id" to purchase.orderId,
                "af_param_1" to user?.gender?.key,
                "af_param_2" to user?.ageRange,
                "af_param_3" to user?.bmiCategory,
                "type" to billingProduct.getTypeParams()["type"]
            ) + billingProduct.getSubscriptionParams() + additionalParams
        }
    }

}
