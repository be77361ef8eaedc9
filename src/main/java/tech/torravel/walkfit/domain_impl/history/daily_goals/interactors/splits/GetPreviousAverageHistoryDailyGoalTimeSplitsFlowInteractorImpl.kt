/*
 * getPreviousAverageTimeSplitsFlow returns the repository's observeSplitsForDate result for the
 * given date as it is, with no averaging, date shifting or filtering of its own. The class is
 * bound to its domain interface through @Bound.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalSplitsRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractor

@Bound
internal class GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalSplitsRepositoryImpl,
) : GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractor {
    override fun getPreviousAverageTimeSplitsFlow(date: LocalDate) =
        repository.observeSplitsForDate(date)
}
