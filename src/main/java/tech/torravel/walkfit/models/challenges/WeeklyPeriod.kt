/*
 * Builds a window of seven calendar days as a start and end pair.
 */
package tech.torravel.walkfit.models.challenges

import java.time.LocalDateTime
import java.time.LocalTime

// Spans from the given moment to the end of the sixth day after it.
internal object WeeklyPeriod : (LocalDateTime) -> Pair<LocalDateTime, LocalDateTime> {
    override fun invoke(dateTime: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
        // The start keeps its time of day; only the end moves to LocalTime.MAX.
        return dateTime to dateTime.plusDays(6).with(LocalTime.MAX)
    }
}
