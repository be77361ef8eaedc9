/*
 * Declares a suspending invoke operator with no arguments and no result.
 */
package tech.torravel.walkfit.domain.user.interactors

interface SyncUserIfNotSyncedTodayInteractor {
    suspend operator fun invoke()
}
