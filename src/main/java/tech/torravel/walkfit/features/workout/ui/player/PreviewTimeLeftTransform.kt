/*
 * Returns the paired remaining duration only when the pair's exercise has the same id as the
 * current exercise; a null pair or exercise, or a different exercise, yields null.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal suspend fun previewTimeLeftTransform(
    exerciseDurationPair: Pair<WorkoutExercise?, Duration?>?,
    currentExercise: WorkoutExercise
): Duration? {
    return if (currentExercise.id == exerciseDurationPair?.first?.id) {
        exerciseDurationPair?.second
    } else {
        null
    }
}
