/*
 * Declares a non-suspending enqueue that takes one Boolean, replaceExistingWork, and returns
 * nothing.
 */
package tech.torravel.walkfit.domain.reminder.interactors

interface EnqueueSendNotSyncedRemindersInteractor {
    fun enqueue(replaceExistingWork: Boolean)
}
