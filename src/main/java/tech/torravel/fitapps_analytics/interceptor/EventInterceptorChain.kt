/*
 * Joins two interceptors into one, so a chain of any length can be built by nesting pairs.
 */
package tech.torravel.fitapps_analytics.interceptor

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.interceptor.EventInterceptor.Event

class EventInterceptorChain(val first: EventInterceptor, val second: EventInterceptor) :
    EventInterceptor {

    override fun intercept(analyticsManager: AnalyticsManager, event: Event): Event {
        // The first interceptor's output is the second's input, so the second sees the first's
        // changes and can override them.
        return second.intercept(analyticsManager, first.intercept(analyticsManager, event))
    }

    override suspend fun initialize(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
        // Runs in order, first before second, so a throw from the first skips the second.
        first.initialize(analyticsManager, scope)
        second.initialize(analyticsManager, scope)
    }

}
