/*
 * Maps reminder model values to Android string resources and turns reminder text into display
 * strings. Categories and text keys map to R.string ids through exhaustive `when` expressions.
 * ReminderText is either a resource key, resolved through toStringResId, or a literal message
 * returned as is. composeText resolves inside composition, and resolveText does the same through a
 * Context outside it.
 */
package tech.torravel.walkfit.features.reminder.utils

import tech.torravel.walkfit.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.reminder.ReminderText
import tech.torravel.walkfit.models.reminder.ReminderTextStringRes

/**
 * The `when` is used as an expression and has no else branch, so adding a ReminderCategory value
 * stops compilation until it is mapped here.
 */
fun ReminderCategory.getCategoryResId() = when (this) {
    ReminderCategory.Goals -> R.string.settings_reminders_category_goal
    ReminderCategory.Workouts -> R.string.settings_reminders_category_workout
    ReminderCategory.Personal -> R.string.settings_reminders_category_personal
    ReminderCategory.Motivation -> R.string.settings_reminders_category_motivation
}

@Composable
fun ReminderText.composeText() = when (this) {
    is ReminderText.TextResource -> stringResource(stringRes.toStringResId())
    is ReminderText.TextMessage -> text
}

/**
 * Same branching as composeText but resolved through the given Context, so it works where no
 * composition is available.
 */
fun ReminderText.resolveText(context: Context) = when (this) {
    is ReminderText.TextResource -> context.getString(stringRes.toStringResId())
    is ReminderText.TextMessage -> text
}

/**
 * Each key maps to exactly one string id, and every category has a TITLE and MESSAGE pair; a new
 * key must be added here or the expression will not compile.
 */
fun ReminderTextStringRes.toStringResId() = when (this) {
    ReminderTextStringRes.GOALS_DAILY_STEPS_TITLE -> R.string.reminder_title_goals_daily_steps
    ReminderTextStringRes.GOALS_DAILY_STEPS_MESSAGE -> R.string.reminder_message_goals_daily_steps
    ReminderTextStringRes.GOALS_GOAL_ACHIEVED_TITLE -> R.string.reminder_title_goals_goal_achieved
    ReminderTextStringRes.GOALS_GOAL_ACHIEVED_MESSAGE -> R.string.reminder_message_goals_goal_achieved
    ReminderTextStringRes.GOALS_YESTERDAY_REPORT_TITLE -> R.string.reminder_title_goals_yesterday_report
    ReminderTextStringRes.GOALS_YESTERDAY_REPORT_MESSAGE -> R.string.reminder_message_goals_yesterday_report
    ReminderTextStringRes.WORKOUTS_START_WORKOUT_TITLE -> R.string.reminder_title_workouts_start_workout
    ReminderTextStringRes.WORKOUTS_START_WORKOUT_MESSAGE -> R.string.reminder_message_workouts_start_workout
    ReminderTextStringRes.PERSONAL_TITLE -> R.string.reminder_title_personal_title
    ReminderTextStringRes.PERSONAL_MESSAGE -> R.string.reminder_message_personal_message
    ReminderTextStringRes.MOTIVATION_TITLE -> R.string.reminder_title_motivation_title
    ReminderTextStringRes.MOTIVATION_MESSAGE -> R.string.reminder_message_motivation_message
}
