/*
 * Declares a suspending, parameterless operation with no result, called as invoke().
 */
package tech.torravel.walkfit.domain.reminder.interactors

interface UpdateRemindersAccordingToRemoteConfigInteractor {
    suspend operator fun invoke()
}
