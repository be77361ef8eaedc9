/*
 * Reads one date's daily goal with its progress in a single suspend call and passes the
 * repository's result through unchanged, null included.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import javax.inject.Inject
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetProgressDailyGoalInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

/**
 * This is a one-shot read: unlike the flow interactor for the same date, it does not emit later
 * changes to the goal.
 */
@Bound
class GetProgressDailyGoalInteractorImpl @Inject constructor(
    val repository: HistoryDailyGoalsRepository
) : GetProgressDailyGoalInteractor {

    /** The date's goal with its progress, or null when none is stored. */
    suspend fun getProgressDailyGoal(date: LocalDate): ProgressHistoryDailyGoal? = repository.getProgressDailyGoal(date)
}
