/*
 * Picks the workout exercise at the payload's index; a null workout or an out-of-range index, such
 * as 3 with three exercises, yields null.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

internal class CurrentExercise {

    operator fun invoke(workout: WorkoutWithExercises?, payload: WorkoutPayload): WorkoutExercise? {
        return workout?.exercises?.getOrNull(payload.exerciseIndex)
    }
}
