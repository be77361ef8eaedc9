/*
 * Reports the start of a checkout to AppsFlyer as an "af_add_to_cart" event with the product's
 * price and currency and a quantity of 1. Only the APPSFLYER entry of sendTo is checked.
 */
package tech.torravel.fitapps_analytics.events.marketing

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticBillingProduct
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticsUser

data class InitiateCheckoutMarketingEvent(
    val product: AnalyticBillingProduct,
    val user: AnalyticsUser,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.marketingTypes,
) : MarketingEvent() {

    override fun track(analyticsManager: AnalyticsManager) {
        // Building and sending happen inside the manager's launchCoroutine block rather than on
        // the caller's path, so the AppsFlyer UID and user id are read when that block runs.
        analyticsManager.launchCoroutine {
            // ------------------------------------------------------------ //
            //                      APPSFLYER ADD TO CART                   //
            // ------------------------------------------------------------ //
            if (AnalyticsType.APPSFLYER in sendTo) {
                analyticsManager.track(
                    event = "af_add_to_cart",
                    data = mutableMapOf<String, Any>(
                        "af_price" to product.price,
                        "af_currency" to product.currencyCode,
                        "af_quantity" to 1,

                        "appsflyer_id" to analyticsManager.appsFlyerProvider.getAppsFlyerUID(),
                    ).apply {
                        // af_customer_user_id is added only when the manager has a user id;
                        // otherwise the event carries no customer id.
                        analyticsManager.getUserId()?.let { userId ->
                            put("af_customer_user_id", userId)
                        }
                    },
                    sendTo = setOf(AnalyticsType.APPSFLYER)
                )
            }
        }
    }

}
