package tech.torravel.fitapps_analytics.analytics

/**
 * One analytics service. AnalyticsManager hands each event, user property set and user id to the
 * services it was built with.
 */
interface Analytics {

    fun trackEvent(event: String, params: Map<*, *>?)

    fun setUserProperties(params: Map<*, *>)

    fun setUserId(userId: String)

    fun resetUserId()

    fun clearSettings() = Unit

    fun clearDefaults() = Unit

    /**
     * Sends what the service has queued but not yet uploaded.
     */
    fun flush()
}
