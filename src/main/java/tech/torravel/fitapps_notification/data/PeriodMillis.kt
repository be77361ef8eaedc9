package tech.torravel.fitapps_notification.data

/**
 * A window in epoch millis, both ends included.
 */
data class PeriodMillis(val start: Long, val end: Long)
