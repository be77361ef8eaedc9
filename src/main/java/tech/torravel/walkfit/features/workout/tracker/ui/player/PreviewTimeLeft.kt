/*
 * Yields the remaining milliseconds for the given exercise only while it is the current one,
 * otherwise null.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

private fun previewTimeLeft(
    exerciseToTimeLeft: Pair<WorkoutExercise?, Millis>?,
    exercise: WorkoutExercise,
): Long? {
    if (exerciseToTimeLeft == null) return null
    val (currentExercise, timeLeftMillis) = exerciseToTimeLeft
    // Exercises are matched by id, so a different instance with the same id still counts as
    // current.
    if (currentExercise == null || exercise.id != currentExercise.id) return null

    return timeLeftMillis.value
}
