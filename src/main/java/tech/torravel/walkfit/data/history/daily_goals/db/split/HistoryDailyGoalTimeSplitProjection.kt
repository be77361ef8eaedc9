package tech.torravel.walkfit.data.history.daily_goals.db.split

/**
 * Projection that contains sums of all [HistoryDailyGoalSplitEntity] params grouped by time
 * during the specified date
 */
data class HistoryDailyGoalTimeSplitProjection(
    val time: String,

    val steps: Double,

    val calories: Double,

    val distance: Double,

    val activeTime: Long
)
