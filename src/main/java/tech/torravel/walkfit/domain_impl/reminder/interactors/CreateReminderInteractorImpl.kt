/*
 * Saves a new reminder and then schedules it. The repository write runs on Dispatchers.Default,
 * and the id it returns is copied into the reminder. Only that copy reaches the scheduler.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.reminder.interactors.CreateReminderInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder

@Bound
class CreateReminderInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    private val reminderScheduler: ReminderSchedulerImpl
) : CreateReminderInteractor {

    override suspend fun invoke(reminder: Reminder) {
        val createdReminder = withContext(Dispatchers.Default) {
            val reminderId = remindersRepository.saveReminder(reminder)
            // The caller's id is replaced so that the scheduled reminder carries the id the
            // repository returned rather than whatever id was passed in.
            reminder.copy(id = reminderId)
        }
        // This runs after withContext returns, so it is back on the caller's dispatcher; if
        // saveReminder throws, nothing is scheduled.
        reminderScheduler.schedule(createdReminder)
    }
}
