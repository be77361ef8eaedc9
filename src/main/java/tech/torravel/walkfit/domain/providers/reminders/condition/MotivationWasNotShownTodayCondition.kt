/*
 * Reminder condition that blocks a motivation reminder once one has been shown today, using the
 * stored last-shown date.
 */
package tech.torravel.walkfit.domain.providers.reminders.condition

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl

class MotivationWasNotShownTodayCondition(
    private val getLastMotivationShownDateInteractor: GetLastMotivationShownDateInteractorImpl,
) : ReminderConditionProvider {

    override suspend fun canShow(): Boolean {
        // Uses equality, so only a stored date equal to today blocks; any earlier date, or none at
        // all, allows showing.
        return getLastMotivationShownDateInteractor().get() != LocalDate.now()
    }
}
