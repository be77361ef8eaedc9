/*
 * Passes a date range to the repository's monthly progress daily goals flow and returns that flow
 * unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetMonthlyDailyGoalsByPeriodInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetMonthlyDailyGoalsByPeriodInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : GetMonthlyDailyGoalsByPeriodInteractor {

    /**
     * Declared without override, so it sits outside the interface contract; the range reaches the
     * repository as given.
     */
    fun getMonthlyDailyGoalsFlow(startDate: LocalDate, endDate: LocalDate) =
        repository.getProgressMonthlyDailyGoalsFlow(startDate, endDate)
}
