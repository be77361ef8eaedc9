/*
 * Declares one suspending method, createDefaultReminders, with no arguments and no result.
 */
package tech.torravel.walkfit.domain.reminder.interactors

interface CreateDefaultRemindersInteractor {
    suspend fun createDefaultReminders()
}
