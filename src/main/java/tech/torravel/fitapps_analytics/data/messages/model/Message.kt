package tech.torravel.fitapps_analytics.data.messages.model

import tech.torravel.fitapps_analytics.analytics.AnalyticsType

/**
 * What MessageHandler passes on: a note about sending, a failure of one service, or an event that
 * could not be sent.
 */
internal sealed class Message {

    data class Info(val message: String, val analyticsTypes: Set<AnalyticsType>) : Message()

    data class AnalyticsError(
        val analyticsType: AnalyticsType,
        val message: String,
        val error: Exception,
    ) : Message()

    data class EventError(val eventName: String, val message: String) : Message()
}
