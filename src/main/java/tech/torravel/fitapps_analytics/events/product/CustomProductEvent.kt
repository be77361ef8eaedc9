/*
 * Wraps a caller-chosen event name and parameters in a product event without adding or renaming
 * anything.
 */
package tech.torravel.fitapps_analytics.events.product

import tech.torravel.fitapps_analytics.analytics.AnalyticsType

data class CustomProductEvent(
    private val eventName: String,
    private val eventParams: Map<String, Any?> = emptyMap(),
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes
): ProductEvent(eventName, eventParams, sendTo)
