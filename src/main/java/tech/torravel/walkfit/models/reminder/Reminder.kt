/*
 * Describes one reminder: its texts, schedule, enabled state and classification. The init block
 * enforces that only goal-achieved reminders may lack a time. The secondary constructor derives
 * isSynced from the type, while the primary one takes it as given.
 */
package tech.torravel.walkfit.models.reminder

import java.time.DayOfWeek
import java.time.LocalTime

data class Reminder(
    val id: Long,
    val title: ReminderText?,
    val message: ReminderText,
    val time: LocalTime?,
    val days: Set<DayOfWeek>,
    val isEnabled: Boolean,
    val category: ReminderCategory,
    val scheduleType: ReminderScheduleType,
    val type: ReminderType,
    val conditions: Set<ReminderConditionType>?,
    val isSynced: Boolean
) {
    /**
     * Sets isSynced to false exactly when type is in unsyncedTypes. For example, DailySteps gives
     * false and Personal gives true.
     */
    constructor(
        id: Long,
        title: ReminderText?,
        message: ReminderText,
        time: LocalTime?,
        days: Set<DayOfWeek>,
        isEnabled: Boolean,
        category: ReminderCategory,
        scheduleType: ReminderScheduleType,
        type: ReminderType,
        conditions: Set<ReminderConditionType>?,
    ) : this(
        id, title, message, time, days, isEnabled, category, scheduleType,
        type, conditions, isSynced = type !in unsyncedTypes,
    )
    /**
     * Runs for every constructor and for copy(), so a null time with any type but GoalAchieved
     * throws IllegalArgumentException.
     */
    init {
        require(time != null || type == ReminderType.GoalAchieved) {
            "Time is required for reminder $type. Only goal_achieved can be without time"
        }
    }

    val isPersonal: Boolean
        get() = type == ReminderType.Personal

    companion object {
        /**
         * The four types the secondary constructor marks as not synced.
         */
        val unsyncedTypes = setOf(
            ReminderType.StartWorkout,
            ReminderType.DailySteps,
            ReminderType.GoalAchieved,
            ReminderType.Motivation
        )
    }
}
