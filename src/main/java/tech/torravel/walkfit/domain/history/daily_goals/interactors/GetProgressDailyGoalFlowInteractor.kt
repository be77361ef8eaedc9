/*
 * Contract for observing the ProgressHistoryDailyGoal of one date as a Flow.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

interface GetProgressDailyGoalFlowInteractor {
    /**
     * Emitted values are nullable, so collectors must handle null emissions.
     */
    fun flow(date: LocalDate): Flow<ProgressHistoryDailyGoal?>
}
