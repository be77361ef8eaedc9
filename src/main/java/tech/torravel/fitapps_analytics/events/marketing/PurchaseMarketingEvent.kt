/*
 * Reports a completed purchase to AppsFlyer as two events, "af_purchase" and then
 * "unlock__any_plan__purchase", both built and sent inside the manager's launchCoroutine. Only the
 * APPSFLYER entry of sendTo is checked. The second event adds the product id, user segments, A/B
 * test name, purchase token and SKU count.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticPurchasedProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticsUser

data class PurchaseMarketingEvent(
    val abTestName: String,
    val purchasedProduct: AnalyticPurchasedProduct,
    val user: AnalyticsUser,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.marketingTypes,
) : MarketingEvent() {

    @Suppress("IfThenToSafeAccess")
    override fun track(analyticsManager: AnalyticsManager) {
        // A coroutine is needed because the second event awaits appInstanceId before it is sent.
        analyticsManager.launchCoroutine {
            // ------------------------------------------------------------ //
            //                      APPSFLYER PURCHASE                      //
            // ------------------------------------------------------------ //
            if (AnalyticsType.APPSFLYER in sendTo) {
                analyticsManager.track(
                    event = "af_purchase",
                    data = mutableMapOf<String, Any>(
                        "af_revenue" to purchasedProduct.product.price,
                        "af_currency" to purchasedProduct.product.currencyCode,
                        "af_order_id" to purchasedProduct.orderId,
                        "payment_method_type" to "local",

                        "appsflyer_id" to analyticsManager.appsFlyerProvider.getAppsFlyerUID(),
                    ).apply {
                        analyticsManager.getUserId()?.let { userId ->
                            put("af_customer_user_id", userId)
                        }
                    },
                    sendTo = setOf(AnalyticsType.APPSFLYER)
                )
                // af_quantity is the number of SKUs, so a purchase covering two SKUs sends 2.
                // af_param_2 falls back to an empty string when ageRange is null, because the map
                // takes only non-null values.
                analyticsManager.track(
                    event = "unlock__any_plan__purchase",
                    data = mutableMapOf<String, Any>(
                        "af_revenue" to purchasedProduct.product.price,
                        "af_currency" to purchasedProduct.product.currencyCode,
                        "af_order_id" to purchasedProduct.orderId,
                        "af_content_id" to purchasedProduct.product.productId,

                        "af_param_3" to user.bmiCategory,
                        "af_param_2" to (user.ageRange ?: ""),
                        "af_param_1" to user.gender.key,

                        "is_in_app" to true,
                        "ab_test_name" to abTestName,
                        "transaction_id" to purchasedProduct.token,
                        "af_quantity" to purchasedProduct.skus.size,
                        "appsflyer_id" to analyticsManager.appsFlyerProvider.getAppsFlyerUID(),
                    ).apply {
                        analyticsManager.getUserId()?.let { userId ->
                            put("af_customer_user_id", userId)
                        }
                        // app_instance_id is added only when the manager has an appInstanceId
                        // source and it resolves to non-null. Waiting here delays only this second
                        // event; the first has already been passed to track.
                        analyticsManager.appInstanceId?.await()?.let { appInstanceId ->
                            put("app_instance_id", appInstanceId)
                        }
                    },
                    sendTo = setOf(AnalyticsType.APPSFLYER)
                )
            }
        }
    }

    companion object

}
