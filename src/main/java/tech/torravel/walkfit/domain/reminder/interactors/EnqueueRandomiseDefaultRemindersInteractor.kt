/*
 * Declares a plain, non-suspending operator. The Deprecated annotation makes the compiler warn at
 * every use of this interface.
 */
package tech.torravel.walkfit.domain.reminder.interactors

@Deprecated("Default reminders mechanics is deprecated")
interface EnqueueRandomiseDefaultRemindersInteractor {
    operator fun invoke()
}
