/*
 * Declares a non-suspending invoke operator with no arguments and no result.
 */
package tech.torravel.walkfit.domain.user.interactors

interface EnqueueDailyUserSyncInteractor {
    operator fun invoke()
}
