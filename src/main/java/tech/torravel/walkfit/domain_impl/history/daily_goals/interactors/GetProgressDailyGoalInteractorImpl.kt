package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetProgressDailyGoalInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

@Bound
class GetProgressDailyGoalInteractorImpl(
    val repository: HistoryDailyGoalsRepository
) : GetProgressDailyGoalInteractor {}
