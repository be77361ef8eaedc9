/*
 * Exposes the stored daily goal splits for one date by returning the repository's
 * observeGoalSplitsForDate result directly, with no mapping or filtering. The class is bound to
 * its domain interface through @Bound.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalSplitsRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.GetHistoryDailyGoalTimeSplitsByDateFlowInteractor

@Bound
internal class GetHistoryDailyGoalTimeSplitsByDateFlowInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalSplitsRepositoryImpl,
) : GetHistoryDailyGoalTimeSplitsByDateFlowInteractor {
    override fun getTimeSplitsByDateFlow(date: LocalDate) =
        repository.observeGoalSplitsForDate(date)
}
