/*
 * Gives the app one object for sending events and user properties, and keeps no state of its own.
 * Every method forwards to analyticsManager, either directly or through another overload here.
 * Product and marketing events send themselves through their own track. All property setters end
 * in sendProperties.
 */
package tech.torravel.fitapps_analytics

import tech.torravel.fitapps_analytics.events.marketing.MarketingEvent
import tech.torravel.fitapps_analytics.events.product.ProductEvent

/**
 * Base of the app's trackers: sends the library's events and user properties through
 * [analyticsManager].
 */
open class AnalyticsTracker(val analyticsManager: AnalyticsManager) {

    /** The tracker that carries purchases' revenue: AppsFlyer. */
    val revenueTracker get() = analyticsManager.appsflyerAnalytics

    /**
     * The manager is handed to the event's own track, so how the event is sent depends on that
     * event.
     */
    fun trackEvent(event: ProductEvent, params: Map<String, Any?>? = null) = event.track(analyticsManager, params)

    fun trackEvent(event: MarketingEvent) = event.track(analyticsManager)

    fun track(event: ProductEvent) = trackEvent(event)

    fun track(eventName: String, params: Map<String, Any?>? = null) = analyticsManager.trackEvent(eventName, params)

    /**
     * Reaches the same manager call as track. The difference is that params has no default here.
     */
    fun send(eventName: String, params: Map<String, Any?>?) = analyticsManager.trackEvent(eventName, params)

    fun logEvent(eventName: String, params: Map<String, Any?>?) = analyticsManager.logEvent(eventName, params)

    @JvmName("logEventWithPairs")
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) = analyticsManager.logEvent(eventName, *params)

    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any?>) =
        analyticsManager.logEventWithParams(eventName, *params)

    fun sendProperties(properties: Map<String, Any?>) = analyticsManager.setUserProperties(properties)

    fun setUserProperty(properties: Map<String, Any?>) = sendProperties(properties)

    fun setSuperProperties(properties: Map<String, Any?>) = sendProperties(properties)

    /**
     * mapOf keeps the last value of a repeated key, so sendPairs("a" to 1, "a" to 2) sends a = 2.
     */
    fun sendPairs(vararg properties: Pair<String, Any?>) = sendProperties(mapOf(*properties))

    fun setUserProperties(vararg properties: Pair<String, Any?>) = sendPairs(*properties)

    fun setUserProperties(properties: Map<String, Any?>) = sendProperties(properties)

    companion object {
        fun sendProperties(props: Map<String, Any?>, analyticsTracker: AnalyticsTracker) =
            analyticsTracker.sendProperties(props)
    }
}
