/*
 * Suspending operator contract that takes no arguments and returns no result.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

@Suppress("unused")
interface SendGoalStatusDailyIfNeedInteractor {
    suspend operator fun invoke()
}
