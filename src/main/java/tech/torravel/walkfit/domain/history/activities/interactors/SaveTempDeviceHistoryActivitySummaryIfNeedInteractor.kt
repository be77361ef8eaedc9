/*
 * Declares a suspending save taking a history activity id, its activity periods and, per exercise,
 * the exercise periods.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import java.time.LocalDateTime

interface SaveTempDeviceHistoryActivitySummaryIfNeedInteractor {
    suspend fun save(
        historyActivityId: String,
        activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
        exercisePeriodsMap: Map<String, List<Pair<LocalDateTime, LocalDateTime>>>?,
    )
}
