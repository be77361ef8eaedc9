/*
 * Sends the push-open analytics event with the push type plus any extra pairs as parameters.
 */
package tech.torravel.walkfit.utils.extension

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker

fun AppAnalyticsTracker.trackPushOpen(notificationType: String, vararg params: Pair<String, Any?>) {
    val eventParams = mutableMapOf<String, Any?>()
    eventParams["push_type"] = notificationType
    // The extra pairs are added after push_type, so a "push_type" pair in params replaces
    // notificationType.
    eventParams.putAll(params)
    trackEvent("train__open__push", eventParams)
}
