/*
 * The condition kinds a reminder's conditions set may contain, each with a snake_case key through
 * EnumWithKey. Reminder holds these as a nullable set, so null and an empty set stay distinct
 * values.
 */
package tech.torravel.walkfit.models.reminder

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ReminderConditionType(override val key: String) : EnumWithKey {
    AppNotRunningNow("app_not_running_now"),
    WorkoutNotCompleted("workout_not_completed"),
    DailyGoalNotAchieved("daily_goal_not_achieved"),
    AppNotOpenedToday("app_not_opened_today"),
    AppOpenedDuringThreeWeeks("app_opened_during_three_weeks"),
    WorkoutNotRunningNow("workout_not_running_now"),
    MotivationWasNotShownToday("motivation_was_not_shown_today"),
}
