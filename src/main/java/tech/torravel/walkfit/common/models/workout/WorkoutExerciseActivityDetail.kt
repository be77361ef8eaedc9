/*
 * Holds per-exercise activity results: distance, time, calories and steps, along with position,
 * id, name and type, and whether steps were estimated.
 */
package tech.torravel.walkfit.common.models.workout

import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType

data class WorkoutExerciseActivityDetail(
    val position: Int,
    val exerciseId: Long,
    val name: String,
    val distanceMeters: Double,
    val time: Duration,
    val calories: Double,
    val steps: Int,
    val exerciseType: ExerciseType,
    val isStepsEstimated: Boolean,
) {
    companion object {
        /**
         * Exposes ExerciseType.FITNESS as the one shared default value.
         */
        val defaultExerciseType: ExerciseType = ExerciseType.FITNESS
    }
}
