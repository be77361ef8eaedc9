/*
 * Logs start and end analytics events that share a random session id. Each event is stamped with
 * the current time, converted by toZonedDateTime and formatted as an ISO instant.
 */
package tech.torravel.fitapps_analytics.session_monitor

import tech.torravel.fitapps_core.extention.toZonedDateTime
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class DefaultSessionMonitor : SessionMonitor() {
    var sessionId: String? = null

    private val dateFormatter = DateTimeFormatter.ISO_INSTANT

    override fun startSession() {
        // A new id is made for every session and is not cleared on end, so end_session reports the
        // same id as the start.
        sessionId = UUID.randomUUID().toString()
        analyticsManager.logEvent(
            "user_session_start",
            "session_id" to sessionId,
            "date" to LocalDateTime.now().toZonedDateTime().format(dateFormatter),
        )
    }

    override fun endSession() {
        analyticsManager.logEvent(
            "end_session",
            "session_id" to sessionId,
            "date" to LocalDateTime.now().toZonedDateTime().format(dateFormatter),
        )
    }
}
