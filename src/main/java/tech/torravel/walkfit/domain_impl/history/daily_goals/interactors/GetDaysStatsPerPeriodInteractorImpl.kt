/*
 * Hands a date range straight to the repository's days-stats flow and returns that flow unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetDaysStatsPerPeriodFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetDaysStatsPerPeriodInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
) : GetDaysStatsPerPeriodFlowInteractor {

    /**
     * Lacks override, so it is not part of the interface contract and callers need this concrete
     * type to reach it; dates pass through unchecked.
     */
    fun getDaysStatsPerPeriodFlow(startDate: LocalDate, endDate: LocalDate) =
        repository.getDaysStatsPerPeriodFlow(startDate, endDate)
}
