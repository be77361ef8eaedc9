/*
 * Declares a suspending method with no arguments. The Deprecated annotation makes every reference
 * produce a compiler warning.
 */
package tech.torravel.walkfit.domain.reminder.interactors

@Deprecated("Default reminders mechanics is deprecated")
interface RandomiseDefaultRemindersInteractor {
    suspend fun randomiseDefaultReminders()
}
