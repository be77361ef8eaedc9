/*
 * Computes where the exercise preview should start: the milliseconds already spent in the current
 * exercise, capped at the preview length, or null for any other exercise.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

/**
 *  Начальная позиция превью: сколько времени текущего упражнения уже прошло,
 * но не больше длительности превью
 */
internal fun initialPreviewPosition(
    currentExerciseToTimeLeft: Pair<WorkoutExercise, Millis>,
    exercise: WorkoutExercise,
): Int? {
    val (currentExercise, currentExerciseTimeLeft) = currentExerciseToTimeLeft
    if (currentExercise.id != exercise.id) return null

    // Duration is multiplied by 1000 before subtracting the millisecond time left, e.g. 30 and
    // 25000 give 5000; a 3000 preview then caps this at 3000.
    val initialPreviewPosition = currentExercise.duration * 1000 - currentExerciseTimeLeft.value
    val previewDuration = currentExercise.previewDuration?.value ?: 0L

    return initialPreviewPosition.coerceAtMost(previewDuration).toInt()
}
