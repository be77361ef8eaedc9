/*
 * Holds the result of the grouped queries: a summed value over a start-to-end span, and realEnd
 * for the latest raw end.
 */
package tech.torravel.walkfit.data.history.daily_goals.db.intraday

data class HistoryDailyGoalIntradayGroupedByTimeProjection(
    val sourceId: String,
    val source: String,
    val type: String,
    val value: Double,
    val start: Long?,
    val end: Long,
    val realEnd: Long,
    val isSynced: Boolean,
)
