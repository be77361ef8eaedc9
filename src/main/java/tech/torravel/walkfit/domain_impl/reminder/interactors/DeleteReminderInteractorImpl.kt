/*
 * Deletes a reminder from storage and then cancels its scheduled notification. It does this by
 * reaching into the scheduler's strategyProvider and strategyScheduler members rather than through
 * a single scheduler call.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.reminder.interactors.DeleteReminderInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder

@Bound
class DeleteReminderInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    private val reminderScheduler: ReminderSchedulerImpl
) : DeleteReminderInteractor {

    override suspend fun invoke(reminder: Reminder) {
        // The row is removed first; if deleteReminder throws, the cancel step is skipped and any
        // scheduled notification stays in place.
        remindersRepository.deleteReminder(reminder.id)
        // Only reminders with a notification strategy have something scheduled to cancel
        reminderScheduler.strategyProvider.getStrategy(reminder)?.let { strategy ->
            reminderScheduler.strategyScheduler.cancel(strategy)
        }
    }
}
