/*
 * Sends every local reminder through the repository in two steps. Each reminder is first mapped to
 * a RemoteReminder and that list is deleted, then the full local list is written with
 * replaceReminders.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.reminder.interactors.SendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository
import tech.torravel.walkfit.models.reminder.RemoteReminder

@Bound
class SendNotSyncedRemindersInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
) : SendNotSyncedRemindersInteractor {

    override suspend fun sendNotSyncedReminders() {
        val localReminders = remindersRepository.getRemindersList()
        // With no local reminders, nothing is deleted or replaced.
        if (localReminders.isEmpty()) return

        // Only type, enabled flag, days and time are copied, and no id is carried over.
        val remindersToRemove: List<RemoteReminder> = localReminders.map { localReminder ->
            RemoteReminder(
                reminderType = localReminder.type,
                isEnabled = localReminder.isEnabled,
                days = localReminder.days,
                time = localReminder.time,
            )
        }

        remindersRepository.deleteReminders(reminders = remindersToRemove)
        remindersRepository.replaceReminders(reminders = localReminders)
    }

}
