package tech.torravel.fitapps_notification.data

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * The user's settings of a managed strategy. Stored as JSON, so fields read back as null when
 * they are missing from the stored text.
 */
sealed class NotificationStrategyInfo(val enabled: Boolean) {

    val canShowNotification: Boolean get() = enabled

    class Basic(enabled: Boolean) : NotificationStrategyInfo(enabled)

    class Time(enabled: Boolean, val time: LocalTime) : NotificationStrategyInfo(enabled)

    class DayTime(
        enabled: Boolean,
        val time: LocalTime,
        val days: List<DayOfWeek>,
    ) : NotificationStrategyInfo(enabled)

    class Interval(
        enabled: Boolean,
        val startTime: LocalTime,
        val endTime: LocalTime,
        val interval: Long,
    ) : NotificationStrategyInfo(enabled)
}
