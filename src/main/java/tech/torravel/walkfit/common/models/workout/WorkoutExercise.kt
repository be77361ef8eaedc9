/*
 * Describes one exercise in a workout block: its pace, heart-rate bounds, optional intro, a typed
 * target Value, predicted and estimated costs, and media links. The Value subtypes tell
 * repetitions, distance, time and rest targets apart.
 */
package tech.torravel.walkfit.common.models.workout

import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.Pace

data class WorkoutExercise(
    val blockId: Long,
    val blockType: BlockType,
    val position: Int,
    val id: Long,
    val pace: Pace,
    val minHeartRate: Int?,
    val maxHeartRate: Int?,
    val introDuration: Duration?,
    val value: Value,
    val predictedCalories: Double,
    val predictedTime: Duration,
    val predictedDistanceMeters: Int?,
    val name: String,
    val description: String?,
    val videoUrl: String?,
    val audioDescriptionUrl: String?,
    val audioNameUrl: String?,
    val basePace: Float?,
    val mets: Double,
    val preview: String?,
    val type: ExerciseType,
    val introPredictedCalories: Double?,
    val estimatedSteps: Int,
    val estimatedCalories: Int,
) {
    /**
     * This is true only for a strictly positive intro, so a null introDuration or Duration.ZERO
     * both give false.
     */
    val hasIntro = introDuration != null && introDuration > Duration.ZERO

    /**
     * Because Value is sealed, a when over the target kind must cover all four cases.
     */
    sealed interface Value {
        data class Repetitions(val amount: Int) : Value
        data class Distance(val meters: Int) : Value
        data class Time(val time: Duration) : Value
        data class Rest(val time: Duration) : Value
    }

    companion object
}
