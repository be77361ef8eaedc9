/*
 * Groups an activity's periods with its optional exercise periods keyed by exercise number.
 */
package tech.torravel.walkfit.models.history.activities

import java.time.LocalDateTime

data class TempDeviceHistoryActivitySummary(
    val historyActivityId: String,
    val activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
    val exercisePeriodsMap: Map<String, List<Pair<LocalDateTime, LocalDateTime>>>?,
)
