/*
 * Schedule kinds with string keys; this enum does not implement EnumWithKey.
 */
package tech.torravel.walkfit.models.reminder

enum class ReminderScheduleType(val key: String) {
    DayTime("day_time"),
    GoalAchieved("goal_achieved");

    companion object
}
