package tech.torravel.walkfit.shared.domain.model.freewalk

import java.time.LocalDateTime

/**
 * Model containing the tracker's id and a list of time periods within that tracker.
 */
data class FreeWalkTrackerPeriods(
    val activityId: String,
    val activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>
)
