/*
 * Tracks a screen load named "<screenId>__screen__load", such as "home__screen__load", with empty
 * stored parameters, so only params passed to track are sent.
 */
package tech.torravel.fitapps_analytics.events.product

import tech.torravel.fitapps_analytics.analytics.AnalyticsType

data class ScreenLoadEvent(
    private val screenId: String,
    private val params: Map<String, Any?>? = null,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes
): ProductEvent(
    eventName = "%s__screen__load".format(screenId),
    eventParams = emptyMap(),
    sendTo = sendTo
)
