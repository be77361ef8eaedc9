/*
 * Adapts a flow of monthly projection lists into a flow of monthly progress model lists. It
 * implements Flow directly and wraps each downstream collector in a
 * MonthlyHistoryDailyGoalCollector.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressMonthlyHistoryDailyGoalProjection
import tech.torravel.walkfit.models.history.daily_goals.ProgressMonthlyHistoryDailyGoal

/**
 * Flow для преобразования [Flow]<List<[ProgressMonthlyHistoryDailyGoalProjection]>>
 * в [Flow]<List<[ProgressMonthlyHistoryDailyGoal]>>
 */
internal class MonthlyHistoryDailyGoalFlow(
    private val flow: Flow<List<ProgressMonthlyHistoryDailyGoalProjection>>,
) : Flow<List<ProgressMonthlyHistoryDailyGoal>> {

    override suspend fun collect(
        collector: FlowCollector<List<ProgressMonthlyHistoryDailyGoal>>,
    ) {
        // Every call to collect subscribes to the wrapped flow afresh, so the conversion runs
        // again for each subscriber.
        flow.collect(
            MonthlyHistoryDailyGoalCollector(collector),
        )
    }
}
