/*
 * Declares storage for raw intraday goal records: adding them, reading them back by time window,
 * health source and value type, grouping the unsent ones by minute for upload, and sending them,
 * where the send returns daily goals.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.repository

import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

/**
 * Stored intraday records of the daily goals and their sending to the server.
 */
interface HistoryDailyGoalIntradayRepository {

    suspend fun add(intradays: List<HistoryDailyGoalIntraday.Raw>)

    /**
     * Filters by all four arguments together; startTime and endTime are Long values.
     */
    suspend fun getIntradays(
        startTime: Long,
        endTime: Long,
        source: HealthSource,
        valueType: HistoryDailyGoalIntraday.ValueType,
    ): List<HistoryDailyGoalIntraday.Raw>

    /**
     * The limit and health source are passed through to the implementation, which does the
     * grouping per minute.
     */
    suspend fun getNotSyncedIntradaysGroupedByMinute(
        limit: Int,
        healthSource: HealthSource,
    ): List<HistoryDailyGoalIntraday.PeriodGrouped>

    /**
     * Takes the general intraday type and returns daily goals from the send.
     */
    suspend fun sendDailyGoalIntradays(intradays: List<HistoryDailyGoalIntraday>): List<HistoryDailyGoal>

    suspend fun clear()
}
