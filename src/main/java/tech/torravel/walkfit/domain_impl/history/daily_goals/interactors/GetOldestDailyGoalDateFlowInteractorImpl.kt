/*
 * Forwards the repository's getOldestDailyGoalDateFlow unchanged.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetOldestDailyGoalDateFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetOldestDailyGoalDateFlowInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : GetOldestDailyGoalDateFlowInteractor {

    /**
     * The return type is inferred from the repository call, so changing that signature changes
     * this one.
     */
    fun getOldestDailyGoalDateFlow() = repository.getOldestDailyGoalDateFlow()
}
