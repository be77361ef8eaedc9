/*
 * Base product event: stores a name, parameters and destinations, and passes them to the analytics
 * manager when tracked.
 */
package tech.torravel.fitapps_analytics.events.product

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.events.Event

abstract class ProductEvent(
    @Suppress("PropertyName")
    private val eventName: String,
    @Suppress("PropertyName")
    private val eventParams: Map<String, Any?>,
    open val sendTo: Set<AnalyticsType>
): Event() {

    open fun track(analyticsManager: AnalyticsManager, params: Map<String, Any?>?) {
        analyticsManager.trackEvent(
            eventName = eventName,
            params = params?.let {
                // Map plus lets eventParams win on shared keys: {screen=a, x=1} + {screen=b} gives
                // {screen=b, x=1}; null call params send eventParams alone.
                params + eventParams
            } ?: eventParams,
            sendTo = sendTo
        )
    }
}
