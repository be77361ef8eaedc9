/*
 * Registers itself as the AppsFlyer callback and emits attribution_received whenever a trigger
 * event passes through. If no conversion data is stored when a trigger passes, a pending flag is
 * set and the emission happens later in the conversion callback. After that, each trigger emits
 * immediately with the stored attributes. Both callbacks hand only deep-link-known keys to the
 * manager.
 */
package tech.torravel.fitapps_analytics.interceptor.implementation

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.implementation.AppsflyerAnalytics
import tech.torravel.fitapps_analytics.deeplink.DeepLinkKeys
import tech.torravel.fitapps_analytics.interceptor.EventInterceptor

class AppsflyerConversionEventInterceptor : EventInterceptor {

    private val triggerEvents = listOf(
        "backend_start_response",
        "deeplink_data_received"
    )

    private var conversionAttributes: Map<String, Any?>? = null
    private var attributionPending = false

    override suspend fun initialize(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
        // Prefers the manager's dedicated AppsFlyer instance and falls back to the first
        // AppsflyerAnalytics in its list. The call to first throws if there is none.
        val appsflyerAnalytics = analyticsManager.appsflyerAnalytics ?: analyticsManager.analytics
            .filterIsInstance<AppsflyerAnalytics>()
            .first()

        appsflyerAnalytics.callback = object : AppsflyerAnalytics.Callback {

            override fun onConversionDataSuccess(attributes: Map<String, Any?>) {
                val knownParams = attributes.filterDeepLinkParams()
                analyticsManager.setAttributionParams(knownParams)

                conversionAttributes = knownParams
                if (attributionPending) {
                    analyticsManager.trackEvent("attribution_received", knownParams)
                    // Clearing the flag means one pending trigger yields a single emission rather
                    // than one for every later conversion callback.
                    attributionPending = false
                }
            }

            // App-open attribution updates the params but is not stored and never emits the event.
            override fun onAppOpenAttribution(attributes: Map<String, Any?>) {
                val knownParams = attributes.filterDeepLinkParams()
                analyticsManager.setAttributionParams(knownParams)
            }

        }
    }

    override fun intercept(analyticsManager: AnalyticsManager, event: Event): Event {
        if (triggerEvents.contains(event.key)) {
            val attributes = conversionAttributes
            if (attributes == null) {
                this.attributionPending = true
            } else {
                analyticsManager.trackEvent("attribution_received", attributes)
            }
        }

        // The trigger event itself is returned unchanged, and attribution_received is tracked as a
        // separate event.
        return event
    }

    private fun Map<String, Any?>.filterDeepLinkParams(): Map<String, Any?> {
        return filterTo(mutableMapOf()) { entry ->
            DeepLinkKeys.isKnownKey(entry.key)
        }
    }

}
