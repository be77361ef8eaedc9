/*
 * Builds the preview summary by adding up per-exercise predictions across all blocks. The indoor
 * flag and whether the workout is a fitness workout decide which figures are summed and which
 * summary type is returned.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlin.math.roundToInt
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.models.workout.Workout

internal fun workoutPreviewSummary(
    exercises: List<WorkoutBlockWithExercises>,
    units: Units,
    workout: Workout,
    indoor: Boolean,
): WorkoutPreviewSummaryData {
    val isFitnessWorkout = workout.activityType == WorkoutActivityType.FITNESS
    var approxDistance = 0.0
    var approxCalories = 0.0
    var stepsCount = 0
    var approxTime = Duration.ZERO

    // Time always includes the predicted time plus any intro duration; the other sums depend on
    // the branch below.
    exercises.forEach { block ->
        block.exercises.forEach { exercise ->
            approxTime += exercise.predictedTime
            exercise.introDuration?.let { duration -> approxTime += duration }
            // Indoor fitness adds estimated steps and calories. Every other case adds predicted
            // distance and predicted calories plus any intro calories.
            if (indoor && isFitnessWorkout) {
                stepsCount += exercise.estimatedSteps
                approxCalories += exercise.estimatedCalories.toDouble()
            } else {
                exercise.predictedDistanceMeters?.let { approxDistance += it.toInt().toDouble() }
                approxCalories += exercise.predictedCalories
                exercise.introPredictedCalories?.let { approxCalories += it.toDouble() }
            }
        }
    }

    // Calories are rounded to the nearest whole number, so 152.5 becomes 153.
    return when {
        indoor && isFitnessWorkout -> {
            WorkoutPreviewSummaryData.Indoor(
                calories = approxCalories.roundToInt(),
                steps = stepsCount,
                time = approxTime,
            )
        }

        // Indoor workouts that are not fitness still get the distance-based Outdoor summary.
        indoor -> {
            WorkoutPreviewSummaryData.Outdoor(
                distance = Meter(value = approxDistance),
                time = approxTime,
                calories = approxCalories.roundToInt(),
                units = units,
            )
        }

        else -> {
            // Workouts that are not indoor get the old summary, and fitness workouts show no
            // distance in it.
            WorkoutPreviewSummaryData.OldSummary(
                distance = if (isFitnessWorkout) null else Meter(value = approxDistance),
                time = approxTime,
                calories = approxCalories.roundToInt(),
                units = units,
            )
        }
    }
}
