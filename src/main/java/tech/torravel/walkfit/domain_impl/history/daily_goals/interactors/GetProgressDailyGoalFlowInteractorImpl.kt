package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetProgressDailyGoalFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetProgressDailyGoalFlowInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : GetProgressDailyGoalFlowInteractor {

    /** The date's goal with its progress, updated as it changes; null while none is stored. */
    override fun flow(date: LocalDate) = repository.getProgressDailyGoalFlow(date)
}
