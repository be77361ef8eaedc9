/*
 * Declares a suspending operator that takes one Reminder, so callers can write
 * interactor(reminder) inside a coroutine.
 */
package tech.torravel.walkfit.domain.reminder.interactors

import tech.torravel.walkfit.models.reminder.Reminder

interface UpdateReminderInteractor {
    suspend operator fun invoke(reminder: Reminder)
}
