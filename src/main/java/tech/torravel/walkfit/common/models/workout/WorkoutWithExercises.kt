/*
 * A workout with its exercises and totals computed once from that list when the object is built.
 */
package tech.torravel.walkfit.common.models.workout

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutType
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import kotlin.time.Duration

data class WorkoutWithExercises(
    val id: Long,
    val name: String,
    val type: WorkoutType,
    val activityType: WorkoutActivityType,
    val exercises: PersistentList<WorkoutExercise>,
    val isAdditionalAudioEnabled: Boolean
) {

    /**
     * These totals sit in the class body, so equals and copy ignore them, but copy rebuilds them
     * from the new list.
     */
    val totalCalories: Double =
        exercises.sumOf { exercise -> exercise.predictedCalories }

    val totalDuration: Duration =
        exercises.fold(Duration.ZERO) { acc, item -> acc + item.predictedTime }

    /**
     * Skips exercises with no predicted distance, so 500, null and 300 give 800, and an empty list
     * gives 0.
     */
    val totalDistance: Int =
        exercises.mapNotNull { it.predictedDistanceMeters }.sum()

    fun isAllFitness(): Boolean {
        // Also true for an empty list, because no exercise fails the fitness check.
        return !exercises.any { !it.type.isFitness }
    }
}
