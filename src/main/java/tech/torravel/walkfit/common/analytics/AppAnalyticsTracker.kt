package tech.torravel.walkfit.common.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.product.CustomProductEvent

open class AppAnalyticsTracker(
    analyticsManager: AnalyticsManager,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : AnalyticsTracker(analyticsManager) {

    /** Before a user signs up or logs in (after the legal agreement): starts the revenue tracker. */
    fun applyBeforeLoginParams() = revenueTracker.setUp()

    fun trackParam(key: String, value: String?) {
        // A one-entry map; a null value is sent as is.
        sendProperties(buildMap { put(key, value) })
    }

    /** Properties sent with every event of this tracker, under the event's own params; none here. */
    open fun getCommonProperties(): Map<String, Any?>? = null

    fun trackEvent(event: String, params: Map<String, Any?>?) {
        // Null params are sent as the common properties alone.
        trackEvent(CustomProductEvent(event, getCommonProperties().orEmpty() + params.orEmpty()))
        // Only the event name goes to Crashlytics, not its params.
        firebaseCrashlytics.log(event)
    }

    fun trackEventWithParams(event: String, vararg params: Pair<String, Any?>) {
        // With duplicate keys, the last pair's value wins.
        trackEvent(event, mapOf(*params))
    }
}
