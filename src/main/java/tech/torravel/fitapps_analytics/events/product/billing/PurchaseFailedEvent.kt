/*
 * Reports a failed purchase as "unlock__any_plan__fail", folding screen, error code, A/B test,
 * product and subscription details into the event parameters once, at construction.
 */
package tech.torravel.fitapps_analytics.events.product.billing

import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.product.ProductEvent
import tech.torravel.fitapps_analytics.features.billing.model.AnalyticBillingProduct
import tech.torravel.fitapps_analytics.features.billing.model.getSubscriptionParams
import tech.torravel.fitapps_analytics.features.billing.model.getTypeParams

/**
 * Later maps win on shared keys, so additionalParams override subscription params, which override
 * the base keys; errorCode goes as a one-item list, and a null billingProduct leaves "product"
 * null and adds no subscription keys.
 */
data class PurchaseFailedEvent(
    public val screen: String? = null,
    public val isInApp: Boolean? = null,
    public val abTestName: String? = null,
    public val errorCode: Int,
    public val billingProduct: AnalyticBillingProduct? = null,
    public val additionalParams: Map<String, Any?>,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes
): ProductEvent(
    eventName = "unlock__any_plan__fail",
    eventParams = mapOf(
        "screen" to screen,
        "error" to listOf(errorCode),
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
        "product" to billingProduct?.productId,
        "type" to billingProduct.getTypeParams()["type"]
    ) + (billingProduct?.getSubscriptionParams() ?: emptyMap()) + additionalParams,
    sendTo = sendTo
)
