/*
 * Tracks a continue tap named "<screenId>__continue__click" and, unless turned off, also stores
 * its parameters as user properties.
 */
package tech.torravel.fitapps_analytics.events.product

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_analytics.analytics.AnalyticsType

data class ContinueClickEvent(
    private val screenId: String,
    private val params: Map<String, Any?>,
    private val sendUserProperties: Boolean = true,
    override val sendTo: Set<AnalyticsType> = AnalyticsType.Scope.productTypes
): ProductEvent(
    eventName = "%s__continue__click".format(screenId),
    eventParams = params,
    sendTo = sendTo
) {
    override fun track(analyticsManager: AnalyticsManager, params: Map<String, Any?>?) {
        if (sendUserProperties) {
            // Uses the constructor's params, not the ones passed to track; they are set as user
            // properties before the event itself is sent.
            this.params?.let { analyticsManager.setUserProperties(sendTo, it) }
        }
        super.track(analyticsManager, params)
    }
}
