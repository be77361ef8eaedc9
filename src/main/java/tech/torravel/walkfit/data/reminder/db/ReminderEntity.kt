/*
 * Holds one reminder per Room row keyed by id; ReminderMapper stores title and message as JSON
 * text and stores category, schedule type, type and conditions as key strings.
 */
package tech.torravel.walkfit.data.reminder.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.DayOfWeek
import java.time.LocalTime

@Entity
data class ReminderEntity(
    @PrimaryKey
    val id: Long,
    val title: String?,
    val message: String,
    val categoryKey: String,
    val time: LocalTime?,
    val days: Set<DayOfWeek>,
    val isEnabled: Boolean,
    val scheduleTypeKey: String,
    val type: String,
    val conditions: List<String>?,
    val isSynced: Boolean
)
