/*
 * Turns a flow of nullable database views into a cold flow of nullable progress models.
 * ProgressDailyGoalCollector does each conversion.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

/**
 * Flow для преобразования Flow<[ProgressHistoryDailyGoalDatabaseView]?> в Flow<[ProgressHistoryDailyGoal]?>.
 */
internal fun mapProgressDailyGoalFlow(
    upstream: Flow<ProgressHistoryDailyGoalDatabaseView?>,
): Flow<ProgressHistoryDailyGoal?> = flow {
    // Each new subscriber collects the upstream again. Converted values are emitted from the
    // builder's own coroutine.
    upstream.collect(ProgressDailyGoalCollector(this))
}
