/*
 * Declares a suspending invoke that takes one Reminder and returns nothing. It must be called by
 * name.
 */
package tech.torravel.walkfit.domain.reminder.interactors

import tech.torravel.walkfit.models.reminder.Reminder

interface DeleteReminderInteractor {
    suspend fun invoke(reminder: Reminder)
}
