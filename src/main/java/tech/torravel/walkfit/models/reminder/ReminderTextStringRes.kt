/*
 * Names the built-in title and message texts that ReminderText.TextResource can point to. They
 * come in title and message pairs for yesterday report, goal achieved, daily steps, start workout,
 * personal and motivation. Each SerialName sets the lowercase form written to JSON. Renaming a
 * constant therefore leaves the encoded form unchanged, but changing a SerialName stops previously
 * encoded values from decoding.
 */
package tech.torravel.walkfit.models.reminder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ReminderTextStringRes {
    @SerialName("goals_yesterday_report_title") GOALS_YESTERDAY_REPORT_TITLE,
    @SerialName("goals_yesterday_report_message") GOALS_YESTERDAY_REPORT_MESSAGE,
    @SerialName("goals_goal_achieved_title") GOALS_GOAL_ACHIEVED_TITLE,
    @SerialName("goals_goal_achieved_message") GOALS_GOAL_ACHIEVED_MESSAGE,
    @SerialName("goals_daily_steps_title") GOALS_DAILY_STEPS_TITLE,
    @SerialName("goals_daily_steps_message") GOALS_DAILY_STEPS_MESSAGE,
    @SerialName("workouts_start_workout_title") WORKOUTS_START_WORKOUT_TITLE,
    @SerialName("workouts_start_workout_message") WORKOUTS_START_WORKOUT_MESSAGE,
    @SerialName("personal_title") PERSONAL_TITLE,
    @SerialName("personal_message") PERSONAL_MESSAGE,
    @SerialName("motivation_title") MOTIVATION_TITLE,
    @SerialName("motivation_message") MOTIVATION_MESSAGE
}
