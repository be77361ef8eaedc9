/*
 * Converts a health data point into a raw intraday record that carries the given source and source
 * id and copies the point's start and end.
 */
package tech.torravel.walkfit.domain.history.daily_goals.mapper

import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

/**
 * Steps become a Double value, so 1200 steps gives 1200.0, while distance passes through
 * unchanged; the last positional argument is false in both branches.
 */
internal fun HealthDataPoint.mapToRaw(source: HealthSource, sourceId: String): HistoryDailyGoalIntraday.Raw? {
    // Only Steps and Distance produce a record; every other subtype returns null.
    return when (this) {
        is HealthDataPoint.Steps -> HistoryDailyGoalIntraday.Raw(
            sourceId = sourceId,
            source = source,
            type = HistoryDailyGoalIntraday.ValueType.STEPS,
            value = steps.toDouble(),
            start = start,
            end = end,
            false
        )
        is HealthDataPoint.Distance -> HistoryDailyGoalIntraday.Raw(
            sourceId = sourceId,
            source = source,
            type = HistoryDailyGoalIntraday.ValueType.DISTANCE,
            value = distance,
            start = start,
            end = end,
            false
        )
        else -> null
    }
}
