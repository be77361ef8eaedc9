/*
 * Declares a suspending call that takes raw intraday records together with start and end bounds,
 * both given as Long values.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday

import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

interface AddNewOrUpdateHistoryDailyGoalIntradaysInteractor {
    suspend operator fun invoke(newRecords: List<HistoryDailyGoalIntraday.Raw>, start: Long, end: Long)
}
