/*
 * Supplies the yesterday report reminder: a fixed localized message, and a title formatted with
 * the step count recorded for the previous local day.
 */
package tech.torravel.walkfit.domain.providers.reminders.notifcation_texts

import android.content.Context

import java.time.LocalDate

import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalInteractorImpl

class YesterdayReportNotificationTextsProvider(
    private val context: Context,
    private val getProgressDailyGoalInteractor: GetProgressDailyGoalInteractorImpl,
) : NotificationTextsProvider {

    override suspend fun getMessage(): String {
        return context.getString(R.string.daily_reminder_yesterday_report_message)
    }

    override suspend fun getTitle(): String {
        val yesterday = LocalDate.now().minusDays(1)
        val progressGoal = getProgressDailyGoalInteractor.getProgressDailyGoal(yesterday)
        // With no progress record for yesterday, the title shows 0 steps instead of failing.
        val steps = progressGoal?.steps ?: 0

        // The step count is the only format argument of the title string.
        return context.getString(R.string.daily_reminder_yesterday_report_title, steps)
    }
}
