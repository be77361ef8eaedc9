/*
 * Declares a query returning a Flow of untyped values for one WorkoutActivityType between a start
 * and an end LocalDateTime; the signature does not fix whether the bounds are inclusive.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

interface GetWorkoutCompletesByTypeAndTimeRangeInteractor {
    fun getWorkoutCompletes(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        workoutActivityType: WorkoutActivityType,
    ): Flow<*>
}
