/*
 * Declares two suspending methods, schedule and cancel, and each one takes a single Reminder and
 * returns nothing.
 */
package tech.torravel.walkfit.domain.reminder.providers

import tech.torravel.walkfit.models.reminder.Reminder

interface ReminderScheduler {
    suspend fun schedule(reminder: Reminder)

    suspend fun cancel(reminder: Reminder)
}
