/*
 * Kinds of reminder, each with a key that need not match its name; DailySteps, for example, uses
 * daily_today_progress. Reminder treats Personal and GoalAchieved specially.
 */
package tech.torravel.walkfit.models.reminder

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class ReminderType(override val key: String) : EnumWithKey {
    Personal("personal"),

    StartWorkout("start_workout"),
    DailySteps("daily_today_progress"),
    GoalAchieved("goal_achieved"),
    YesterdayReport("daily_yesterday_report"),
    Motivation("daily_motivational_quote");
}
