/*
 * Declares a contract called like a function, with no arguments and no result.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

interface EnqueueAddInitialDailyGoalSplitsInteractor {
    operator fun invoke()
}
