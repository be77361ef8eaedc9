/*
 * Returns the given pair only when its exercise shares e's id; otherwise the result is null.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

private fun matchExerciseCast(
    e: WorkoutExercise,
    pair: Pair<WorkoutExercise, Millis?>,
) = pair.takeIf { e.id == it.first.id }
