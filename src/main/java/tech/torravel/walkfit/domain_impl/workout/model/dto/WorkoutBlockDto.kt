/*
 * Describes a workout block and its exercise entries, each carrying pace, a target value and step
 * and calorie estimates.
 */
package tech.torravel.walkfit.domain_impl.workout.model.dto

import tech.torravel.walkfit.common.models.workout.enums.BlockType

/**
 * Unlike the nested Exercise, this is a plain class, so equality is by reference.
 */
class WorkoutBlockDto(
    val id: Long,
    val type: BlockType,
    val internalName: String,
    val exercises: ArrayList<Exercise>
) {
    data class Exercise(
        val id: Long,
        val pace: String,
        val value: Int,
        val valueType: String,
        val estimatedSteps: Int,
        val estimatedCalories: Int,
        val minHeartRate: Int?,
        val maxHeartRate: Int?,
        val introDurationSeconds: Long?,
        val position: Int
    )
}
