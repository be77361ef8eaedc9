package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetDailyGoalsAmountFlowByPeriodInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetDailyGoalsAmountFlowByPeriodInteractorImpl(
    private val repository: HistoryDailyGoalsRepository
) : GetDailyGoalsAmountFlowByPeriodInteractor {

    override fun invoke(start: LocalDate, end: LocalDate, page: Int?): Flow<Int> {
        // The page goes straight to the repository, and a null page throws before the repository
        // is called.
        return repository.getGoalsPage(start, end, page!!)
    }
}
