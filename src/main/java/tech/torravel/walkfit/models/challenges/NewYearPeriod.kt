/*
 * Maps any date-time to a start and end pair, keeping only its year, or the next year in December.
 */
package tech.torravel.walkfit.models.challenges

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month

// Spans all of the coming January (the next year's when the date is in December), from its first to its last moment.
internal object NewYearPeriod : (LocalDateTime) -> Pair<LocalDateTime, LocalDateTime> {
    override fun invoke(date: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
        val firstJan = (if (date.month == Month.DECEMBER) date.plusYears(1) else date)
            .with(Month.JANUARY).withDayOfMonth(1).with(LocalTime.MIN)
        // January always has 31 days, so the end falls on the 31st at LocalTime.MAX.
        val lastJan = firstJan.withDayOfMonth(firstJan.toLocalDate().lengthOfMonth()).with(LocalTime.MAX)
        return firstJan to lastJan
    }
}
