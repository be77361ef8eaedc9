/*
 * Holds one reminder type's enabled flag, days and optional time, with no id or texts.
 */
package tech.torravel.walkfit.models.reminder

import java.time.DayOfWeek
import java.time.LocalTime

data class RemoteReminder(
    val reminderType: ReminderType,
    val isEnabled: Boolean,
    val days: Set<DayOfWeek>,
    val time: LocalTime?
)
