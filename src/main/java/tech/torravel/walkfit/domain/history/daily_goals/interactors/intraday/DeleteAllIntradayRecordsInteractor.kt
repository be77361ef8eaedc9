/*
 * Declares a suspending call with no arguments and no return value.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

interface DeleteAllIntradayRecordsInteractor {
    suspend operator fun invoke()
}
