/*
 * Builds a product event named from the screen id, so screen "paywall" gives
 * "paywall__back__click", with optional extra parameters.
 */
package tech.torravel.fitapps_analytics.events.product

import tech.torravel.fitapps_analytics.analytics.AnalyticsType

data class BackClickEvent(
    private val screenId: String,
    private val params: Map<String, Any?> = emptyMap(),
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes
): ProductEvent(
    eventName = "%s__back__click".format(screenId),
    eventParams = params,
    sendTo = sendTo
)
