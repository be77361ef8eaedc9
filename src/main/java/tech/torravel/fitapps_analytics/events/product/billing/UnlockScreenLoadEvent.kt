/*
 * Describes the load of the unlock screen as a product event. The screen, A/B test name and in-app
 * flag form the params, and additionalParams is added last, so its keys replace same-named ones.
 * Destinations default to the product scope.
 */
package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.product.ProductEvent

data class UnlockScreenLoadEvent(
    val screen: String?,
    val abTestName: String?,
    val isInApp: Boolean?,
    val additionalParams: Map<String, Any?>,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes,
) : ProductEvent(
    eventName = "unlock_any__screen__load",
    eventParams = mapOf(
        "screen" to screen,
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
    ) + additionalParams,
    sendTo = sendTo,
) {

    companion object
}
