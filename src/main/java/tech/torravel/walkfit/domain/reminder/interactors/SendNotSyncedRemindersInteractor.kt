/*
 * Declares one suspending method with no arguments or result, so it runs inside a coroutine.
 */
package tech.torravel.walkfit.domain.reminder.interactors

interface SendNotSyncedRemindersInteractor {
    suspend fun sendNotSyncedReminders()
}
