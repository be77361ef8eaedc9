package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.interactors.HasValidProgressDailyGoalsDataInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository

/**
 * Hilt binds this as HasValidProgressDailyGoalsDataInteractor; its only dependency is the daily
 * goals repository.
 */
@Bound
class HasValidProgressDailyGoalsDataInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository
) : HasValidProgressDailyGoalsDataInteractor
