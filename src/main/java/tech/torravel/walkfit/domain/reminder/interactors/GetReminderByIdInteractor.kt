/*
 * Declares a suspending lookup by a Long id that returns a nullable Reminder, so callers must
 * handle null.
 */
package tech.torravel.walkfit.domain.reminder.interactors

import tech.torravel.walkfit.models.reminder.Reminder

interface GetReminderByIdInteractor {
    suspend fun getReminderById(reminderId: Long): Reminder?
}
