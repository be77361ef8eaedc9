/*
 * Declares an operator invoke that returns a Flow of nullable DailyGoalStreak, so any emitted
 * value may be null.
 */
package tech.torravel.walkfit.domain.streaks.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

interface GetCurrentStreakFlowInteractor {
    operator fun invoke(): Flow<DailyGoalStreak?>
}
