/*
 * Forwards a start and end date to the repository's goal-days-achieved stats flow and returns that
 * flow unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetGoalDaysAchievedStatsFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetGoalDaysAchievedStatsFlowInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
) : GetGoalDaysAchievedStatsFlowInteractor {

    /**
     * Not an override, so only callers holding this concrete type can reach it, not those given
     * the interface.
     */
    fun getGoalDaysAchievedStatsFlow(startDate: LocalDate, endDate: LocalDate) =
        repository.getGoalDaysAchievedStatsFlow(startDate, endDate)
}
