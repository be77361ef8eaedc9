package tech.torravel.fitapps_analytics.data.interceptor

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_analytics.AnalyticsManager

/**
 * Sees every event AnalyticsManager sends, in order, and may replace it. init runs once, when the
 * manager starts, before any event is intercepted.
 */
interface EventInterceptor {

    suspend fun init(analyticsManager: AnalyticsManager, scope: CoroutineScope)

    fun intercept(analyticsManager: AnalyticsManager, event: Event): Event

    data class Event(val name: String, val params: Map<String, Any?>?)
}
