package tech.torravel.fitapps_notification.data

/**
 * What a strategy scheduled: one trigger time, or a window the alarm fires inside.
 */
sealed class ScheduleInfo {

    data class Exact(val id: String, val enabled: Boolean, val timeMillis: Long) : ScheduleInfo()

    data class Range(
        val id: String,
        val enabled: Boolean,
        val startMillis: Long,
        val endMillis: Long,
    ) : ScheduleInfo()
}
