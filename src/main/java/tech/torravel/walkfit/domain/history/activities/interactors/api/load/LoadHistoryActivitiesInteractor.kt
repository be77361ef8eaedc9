/*
 * Contract for a suspending load that is called like a function and takes no arguments.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.api.load

interface LoadHistoryActivitiesInteractor {
    suspend operator fun invoke()
}
