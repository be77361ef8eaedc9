/*
 * Declares a suspending call that accepts a list of raw intraday records and returns nothing.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

interface AddHistoryDailyGoalIntradaysInteractor {
    suspend operator fun invoke(intradays: List<HistoryDailyGoalIntraday.Raw>)
}
