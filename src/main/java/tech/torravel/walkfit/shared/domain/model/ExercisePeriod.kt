/*
 * Holds the time ranges of one exercise, keyed by its index, and measures how much of that time
 * falls inside a tracker's activity ranges. Each exercise range is clipped against every activity
 * range, and the clipped pieces are summed in milliseconds.
 */
package tech.torravel.walkfit.shared.domain.model

import java.time.Duration
import java.time.LocalDateTime

data class ExercisePeriod(
    val exerciseIndex: Int,
    val periods: List<Pair<LocalDateTime, LocalDateTime>>,
) {
    /**
     * Computes the total overlap duration between exercise periods and activity tracker periods.
     *
     * This function finds all overlapping time intervals between exercise periods and activity periods,
     * and returns the total duration of these overlaps. If there are multiple overlapping intervals,
     * they are all included in the result and summed together.
     *
     * @param activityPeriods A list of time ranges representing the activity tracker's periods.
     * @return The total duration in milliseconds of all overlaps between exercise periods and activity periods.
     */
    fun totalOverlapMillis(activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>): Long {
        val overlaps = periods.flatMap { (start, end) ->
            activityPeriods.mapNotNull { (act_start, act_end) ->
                when {
                    // The activity starts at or before the exercise. The overlap runs from the
                    // exercise start to whichever end comes first, and there is none if the
                    // activity ends at or before the exercise start.
                    act_start.isBefore(start) || act_start == start -> when {
                        act_end.isAfter(end) || act_end == end -> Pair(
                            start,
                            end
                        )

                        act_end.isAfter(start) && act_end.isBefore(end) -> Pair(start, act_end)
                        else -> null
                    }

                    // The activity starts inside the exercise, so the overlap begins at the
                    // activity start and ends at the earlier end. An activity starting at or after
                    // the exercise end gives nothing.
                    act_start.isAfter(start) && act_start.isBefore(end) -> when {
                        act_end.isAfter(end) || act_end == end -> Pair(
                            act_start, end
                        )

                        act_end.isBefore(end) -> Pair(act_start, act_end)
                        else -> null
                    }

                    act_start.isAfter(start) && act_end.isBefore(end) -> Pair(act_start, act_end)

                    else -> null
                }
            }
        }
        // An end of LocalDateTime.MAX marks an open range and is measured up to now, and negative
        // lengths count as zero. For example, exercise 10:00–10:30 and activity 10:10–10:40 clip
        // to 10:10–10:30, which is 1,200,000 ms.
        return overlaps.sumOf { (start, end) ->
            Duration.between(
                start,
                end.takeUnless { it == LocalDateTime.MAX } ?: LocalDateTime.now()
            ).toMillis().coerceAtLeast(0)
        }
    }

    companion object
}
