/*
 * Parameterless suspending invokable contract that takes no arguments and returns Unit.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

interface SendNotSyncedHistoryActivitiesInteractor {
    suspend operator fun invoke()
}
