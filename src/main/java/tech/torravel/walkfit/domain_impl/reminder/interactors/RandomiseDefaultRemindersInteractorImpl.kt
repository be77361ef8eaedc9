/*
 * Gives reminders that still sit at their default time a randomised time, re-schedules the enabled
 * daytime ones, then queues a sync. The flow reads the not-synced reminders from the repository
 * and compares each against a freshly built default set keyed by type. Matching reminders are
 * saved with the new time, and the id returned by the save goes to the scheduler. A sync enqueue
 * always runs at the end, even when no reminder changed.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.providers.reminders.ReminderSchedulerImpl
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain.reminder.interactors.RandomiseDefaultRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderScheduleType

@Bound
class RandomiseDefaultRemindersInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    private val reminderScheduler: ReminderSchedulerImpl,
    private val enqueueSendNotSyncedRemindersInteractor: EnqueueSendNotSyncedRemindersInteractor,
) : RandomiseDefaultRemindersInteractor {

    override suspend fun randomiseDefaultReminders() {
        val reminders = remindersRepository.getNotSyncedReminders()
        // associateBy keeps the last default for each type, so duplicate types in the default set
        // collapse to one entry.
        val defaultRemindersMap = CreateDefaultRemindersInteractorImpl.createDefaultReminders().associateBy(Reminder::type)

        reminders.forEach { reminder ->
            val defaultReminder = defaultRemindersMap[reminder.type]
            // Only reminders still at their default time get a randomised one
            if (defaultReminder != null && defaultReminder.time == reminder.time) {
                // randomizeReminderTime is an extension declared inside
                // CreateDefaultRemindersInteractorImpl, and with brings it into scope.
                val randomisedTimeReminder = with(CreateDefaultRemindersInteractorImpl) { reminder.randomizeReminderTime() }
                val assignedRoomId = remindersRepository.saveReminder(randomisedTimeReminder)
                // The enabled and schedule-type checks read the original reminder, not the copy
                // with the new time.
                if (reminder.isEnabled && reminder.scheduleType == ReminderScheduleType.DayTime) {
                    // The copy carries the id returned by saveReminder, so the scheduler gets the
                    // stored id.
                    reminderScheduler.schedule(randomisedTimeReminder.copy(id = assignedRoomId))
                }
            }
        }
        
        // Passes false here, while the update path passes true for replaceExistingWork.
        enqueueSendNotSyncedRemindersInteractor.enqueue(false)
    }

}
