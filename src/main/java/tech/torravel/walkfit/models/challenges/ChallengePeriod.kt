/*
 * Turns a challenge's start moment into an inclusive date-time range. The range is either a fixed
 * run of days from the start day or whatever a supplied function returns, and countDaysIn measures
 * the days left in it.
 */
package tech.torravel.walkfit.models.challenges

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

@Immutable
sealed interface ChallengePeriod {

    fun getPeriodRange(startDate: LocalDateTime): Pair<LocalDateTime, LocalDateTime>

    @Immutable
    data class Row(val days: Int) : ChallengePeriod {
        override fun getPeriodRange(startDate: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
            // Runs from midnight of the start day to the last instant of the final day, so with
            // days = 7 and a start on the 3rd at 10:00 the range is the 3rd at midnight to the end
            // of the 9th.
            return startDate.with(LocalTime.MIN) to startDate
                .plusDays(days.toLong() - 1)
                .with(LocalTime.MAX)
        }
    }

    @Immutable
    data class WithinPeriod(
        val getPeriod: (LocalDateTime) -> Pair<LocalDateTime, LocalDateTime>,
    ) : ChallengePeriod {
        override fun getPeriodRange(startDate: LocalDateTime): Pair<LocalDateTime, LocalDateTime> {
            return getPeriod.invoke(startDate)
        }
    }

    fun countDaysIn(startDate: LocalDateTime, date: LocalDate): Int {
        val (rangeStart, rangeEnd) = getPeriodRange(startDate)
        return if (date.isBefore(rangeStart.toLocalDate()) || date.isAfter(rangeEnd.toLocalDate())) {
            0
        } else {
            // Counts from date through the range's last day, both included: for a range ending on
            // the 9th and a date of the 7th, this gives 2 + 1 = 3.
            ChronoUnit.DAYS.between(date, rangeEnd).toInt() + 1
        }
    }

}
