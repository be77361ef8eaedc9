/*
 * Applies one reminder change by storing it, scheduling it and queuing a sync that replaces any
 * pending sync work, in that order.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain.reminder.interactors.UpdateReminderInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder

@Bound
class UpdateReminderInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    private val reminderScheduler: ReminderSchedulerImpl,
    private val enqueueSendNotSyncedRemindersInteractor: EnqueueSendNotSyncedRemindersInteractor,
) : UpdateReminderInteractor {

    override suspend operator fun invoke(reminder: Reminder) {
        remindersRepository.updateReminder(reminder)
        // Schedules on every update, with no isEnabled or scheduleType check like the one in the
        // randomise path.
        reminderScheduler.schedule(reminder)
        enqueueSendNotSyncedRemindersInteractor.enqueue(replaceExistingWork = true)
    }

}
