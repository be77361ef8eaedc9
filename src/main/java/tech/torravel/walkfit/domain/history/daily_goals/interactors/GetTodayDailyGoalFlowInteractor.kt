/*
 * Contract with no parameters, exposing a Flow of nullable ProgressHistoryDailyGoal.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Suppress("KDocMissingDocumentation")
interface GetTodayDailyGoalFlowInteractor {
    /**
     * No date argument is taken, so the implementation decides which day counts as today.
     */
    fun getTodayDailyGoalFlow(): Flow<ProgressHistoryDailyGoal?>
}
