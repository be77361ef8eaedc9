package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import javax.inject.Inject
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetDailyGoalsAmountFlowByPeriodInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetDailyGoalsAmountFlowByPeriodInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : GetDailyGoalsAmountFlowByPeriodInteractor {

    override fun invoke(start: LocalDate, end: LocalDate, page: Int?): Flow<Int> {
        // The days in the period whose steps reach the given amount (a challenge's daily steps). A
        // null amount throws before the repository is called.
        val minSteps = page!!
        return repository.observeGoals(start, end).map { goals -> goals.count { it.steps >= minSteps } }
    }
}
