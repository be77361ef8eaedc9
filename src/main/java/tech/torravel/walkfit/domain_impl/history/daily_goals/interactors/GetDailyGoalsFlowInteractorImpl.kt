package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetDailyGoalsFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetDailyGoalsFlowInteractorImpl(
    val repository: HistoryDailyGoalsRepository,
) : GetDailyGoalsFlowInteractor
