/*
 * Reminder condition for recently active users: it passes only when a last session date exists and
 * lies fewer than 21 days before today.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.interactor.session.GetLastSessionDateInteractor
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider

class AppOpenedDuringThreeWeeksCondition(
    private val getLastSessionDateInteractor: GetLastSessionDateInteractor,
) :
    ReminderConditionProvider {

    override suspend fun canShow(): Boolean {
        // Never having had a session blocks the reminder.
        val lastSessionDate = getLastSessionDateInteractor().get() ?: return false
        val today = LocalDate.now()

        val daysAfterLastSession = ChronoUnit.DAYS.between(lastSessionDate, today)
        // Example: a session 20 days ago gives 20 and passes, 21 days ago fails; a later date
        // gives a negative count and passes.
        return daysAfterLastSession < 21
    }
}
