/*
 * Maps an exercise-and-optional-time pair to the exercise's id, ignoring the time.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

private val ExerciseIdSelector: (Pair<WorkoutExercise, Millis?>) -> Int? =
        { it.first.id }
