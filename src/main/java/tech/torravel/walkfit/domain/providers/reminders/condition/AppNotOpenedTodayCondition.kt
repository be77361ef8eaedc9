/*
 * Reminder condition that lets a reminder show unless the last recorded session date is today, so
 * users who already opened the app today are not reminded.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.interactor.session.GetLastSessionDateInteractor
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider

class AppNotOpenedTodayCondition(private val getLastSessionDateInteractor: GetLastSessionDateInteractor) :
    ReminderConditionProvider {

    override suspend fun canShow(): Boolean {
        val today = LocalDate.now()
        val lastSessionDate = getLastSessionDateInteractor().get()

        // With no recorded session the reminder may show; a last session on any other day, even a
        // later one, also allows it.
        return lastSessionDate == null || !lastSessionDate.isEqual(today)
    }
}
