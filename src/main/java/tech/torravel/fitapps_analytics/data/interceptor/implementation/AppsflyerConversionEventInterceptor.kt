/*
 * Sends an "attribution_received" event built from AppsFlyer conversion data once a tracked event
 * ("backend_start_response" or "deeplink_data_received") has been seen, whichever of the two
 * arrives first. init registers a ConversionCallback that stores the deep-link-filtered data in
 * attributionData. intercept and the callback share two fields: attributionData, which is null
 * until a callback fires, and attributionPending, which is set when a tracked event comes first.
 * If the data is already stored, intercept sends the event at once; otherwise the callback sends
 * it when the data arrives.
 */
package tech.torravel.fitapps_analytics.data.interceptor.implementation

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType
import tech.torravel.fitapps_analytics.analytics.implementation.AppsflyerAnalytics
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor
import tech.torravel.fitapps_analytics.data.interceptor.EventInterceptor.Event
import tech.torravel.fitapps_analytics.features.deeplink.DeepLinkKeys

internal class AppsflyerConversionEventInterceptor : EventInterceptor {

    // Set when a tracked event arrives before the conversion data
    private var attributionPending: Boolean = false
    /**
     * Null means no callback has run yet. After a success or a failure it is never null again, so
     * later tracked events send immediately.
     */
    private var attributionData: Map<*, *>? = null
    private val trackedEventNames = listOf(
        BACKEND_START_RESPONSE_EVENT_NAME,
        DEEPLINK_DATA_RECEIVED_EVENT_NAME
    )

    /**
     * Keeps only entries whose key matches a DeepLinkKeys key; each key is cast to String, so a
     * non-String key throws ClassCastException.
     */
    private fun Map<*, *>.filterDeepLinkParams(): Map<Any?, Any?> = this
        .filterKeys { DeepLinkKeys.matchesAnyKey(it as String) }

    override suspend fun init(analyticsManager: AnalyticsManager, scope: CoroutineScope) {
        analyticsManager.appsflyerAnalytics.setCallback(
            callback = ConversionCallback(
                interceptor = this,
                analyticsManager = analyticsManager
            )
        )
    }

    override fun intercept(analyticsManager: AnalyticsManager, event: Event): Event {
        if (event.name in trackedEventNames) {
            // The local copy lets the mutable property be smart-cast to non-null.
            val attributionData = attributionData
            if (attributionData != null) {
                analyticsManager.sendEvent(
                    eventName = ATTRIBUTION_RECEIVED_EVENT_NAME,
                    params = attributionData,
                    types = AnalyticsType.Scope.productTypes
                )
            } else {
                // Nothing is sent yet; the conversion callback checks this flag and sends the
                // event itself.
                attributionPending = true
            }
        }
        // The event itself is never altered; this interceptor only triggers a side event.
        return event
    }

    private class ConversionCallback(
        private val interceptor: AppsflyerConversionEventInterceptor,
        private val analyticsManager: AnalyticsManager
    ) : AppsflyerAnalytics.Callback {
        override fun onConversionDataListenerCalled(conversionData: Map<String, Any>?) {
            // Null conversion data becomes an empty map, so a pending attribution event is still
            // sent, just with no params.
            val attributionData = with(interceptor) { conversionData?.filterDeepLinkParams() } ?: emptyMap()
            interceptor.attributionData = attributionData
            if (interceptor.attributionPending) {
                analyticsManager.sendEvent(
                    eventName = ATTRIBUTION_RECEIVED_EVENT_NAME,
                    params = attributionData,
                    types = AnalyticsType.Scope.productTypes
                )
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
            // Storing an empty map does not send the pending event here. A tracked event arriving
            // later sends attribution with empty params.
            interceptor.attributionData = emptyMap<Any, Any>()
        }
    }

    companion object {
        private const val BACKEND_START_RESPONSE_EVENT_NAME = "backend_start_response"
        private const val DEEPLINK_DATA_RECEIVED_EVENT_NAME = "deeplink_data_received"
        private const val ATTRIBUTION_RECEIVED_EVENT_NAME = "attribution_received"
    }
}
