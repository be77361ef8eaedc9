/*
 * Turns each emitted list of month-summary projections into domain summaries, one per projection
 * in the same order, copying count and distance unchanged.
 */
package tech.torravel.walkfit.data.history.activities.repository

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityMonthSummaryProjection
import tech.torravel.walkfit.models.history.activities.HistoryActivityMonthSummary

internal fun Flow<List<HistoryActivityMonthSummaryProjection>>.mapToMonthsSummary(): Flow<List<HistoryActivityMonthSummary>> =
    map { monthSummaries ->
        monthSummaries.map { summary ->
            HistoryActivityMonthSummary(
                date = LocalDate.parse(summary.date),
                count = summary.count,
                distance = summary.distance,
            )
        }
    }
