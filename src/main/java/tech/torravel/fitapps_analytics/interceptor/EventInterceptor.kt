/*
 * Declares a hook that is set up once by a suspend call and then maps each event, a key with
 * nullable params, to a replacement.
 */
package tech.torravel.fitapps_analytics.interceptor

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_analytics.AnalyticsManager

interface EventInterceptor {

    suspend fun initialize(analyticsManager: AnalyticsManager, scope: CoroutineScope)

    fun intercept(analyticsManager: AnalyticsManager, event: Event): Event

    data class Event(val key: String, val params: Map<String, Any?>?)

}
