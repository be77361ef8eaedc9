/*
 * Immutable record of one exercise's measured results within a workout: its position, distance in
 * meters, duration, calories, steps and exercise type.
 */
package tech.torravel.walkfit.models.workout

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType

data class WorkoutExerciseActivityDetail(
    val position: Int,
    val exerciseId: Long,
    val exerciseName: String,
    val distanceMeters: Double,
    val time: Millis,
    val calories: Double,
    val steps: Int,
    val exerciseType: ExerciseType,
) {
    /**
     * The empty companion object lets other code declare extension functions on
     * WorkoutExerciseActivityDetail.Companion.
     */
    companion object
}
