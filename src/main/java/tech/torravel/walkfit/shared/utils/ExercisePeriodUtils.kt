/*
 * Adds up how long two lists of periods overlap. Each exercise period is paired with each activity
 * period, the overlapping slice is kept, and the lengths of the slices are summed. A null end
 * means open-ended: it counts as Long.MAX_VALUE in comparisons and up to the current time when
 * summing.
 */
package tech.torravel.walkfit.shared.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

object ExercisePeriodUtils {

    fun totalOverlapDuration(
        periods: List<Pair<Long, Long?>>,
        activityPeriods: List<Pair<Long, Long?>>
    ): Duration {
        // The four cases are: the activity covers the exercise, starts before it and ends inside,
        // starts inside and ends after, or lies wholly inside. Ends that only touch give no slice.
        // For example, exercise (0,100) with activity (50,null) hits the third case and yields
        // (50,100), which is 50 ms.
        val overlaps = periods.flatMap { (exerciseStart, exerciseEnd) ->
            activityPeriods.mapNotNull { (activityStart, activityEnd) ->
                val overlapStart: Long
                val overlapEnd: Long?

                when {
                    // A: контиснрит E
                    activityStart <= exerciseStart && activityEnd.orMaxMillis() >= exerciseEnd.orMaxMillis() -> {
                        overlapStart = exerciseStart
                        overlapEnd = exerciseEnd
                    }

                    // 1: старт до E, конец в E
                    activityStart <= exerciseStart && activityEnd.orMaxMillis() > exerciseStart && activityEnd.orMaxMillis() < exerciseEnd.orMaxMillis() -> {
                        overlapStart = exerciseStart
                        overlapEnd = activityEnd
                    }

                    // 2: старт в E, конец за E
                    activityStart > exerciseStart && activityStart < exerciseEnd.orMaxMillis() && activityEnd.orMaxMillis() >= exerciseEnd.orMaxMillis() -> {
                        overlapStart = activityStart
                        overlapEnd = exerciseEnd
                    }

                    // 3: внутри E
                    activityStart >= exerciseStart && activityEnd.orMaxMillis() < exerciseEnd.orMaxMillis() -> {
                        overlapStart = activityStart
                        overlapEnd = activityEnd
                    }

                    else -> return@mapNotNull null
                }

                Pair(overlapStart, overlapEnd)
            }
        }

        var total = Duration.ZERO
        for ((start, end) in overlaps) {
            // A slice that is still open is measured up to now. A start later than now counts as
            // zero rather than as a negative length.
            total += ((end ?: System.currentTimeMillis()) - start).milliseconds.coerceAtLeast(Duration.ZERO)
        }
        return total
    }

    val minOverlap: Duration = 10.seconds

    private fun Long?.orMaxMillis() = this ?: Long.MAX_VALUE
}
