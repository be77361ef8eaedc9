/*
 * Summarises a workout as a WorkoutExternal by adding up predicted time, walking distance and
 * calories over the exercises that count toward the totals. Exercises are filtered first. Each
 * remaining one then gets its pace, value and duration derived the same way as in the per-exercise
 * mapper, and any intro period adds both time and calories. Estimated steps and calories are
 * summed over every exercise, not just the filtered ones.
 */
package tech.torravel.walkfit.data.workout.mapper

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutType
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.WorkoutExternal
import tech.torravel.walkfit.shared.utils.WorkoutExerciseUtils

fun WorkoutExternalDatabaseView.toWorkoutExternal(
    user: AppUserFields,
    imagesConfigProvider: ImagesConfigUrlProvider,
): WorkoutExternal {
    // In a walking workout, a fitness exercise is dropped while a walking exercise is kept. In a
    // fitness workout, both are kept. Warm up and cool down exercises are dropped in either case.
    val exercisesToCalculate = exercises.filter { exercise ->
        // Exclude warm up and cool down blocks.
        exercise.blockType != BlockType.WARM_UP.key && exercise.blockType != BlockType.COOL_DOWN.key &&
            // If workout is not fitness activity type, exclude fitness exercises.
            (workout.activityType == WorkoutActivityType.FITNESS.key || exercise.commonExercise.type != ExerciseType.FITNESS.key)
    }
    // Totals start at zero, so a workout with no countable exercises reports zero time, distance
    // and calories.
    var actualTime: Duration = Duration.ZERO
    // Distance is summed as whole meters in an Int, and calories as a Double.
    var actualDistance = 0
    var actualCalories = 0.0
    exercisesToCalculate.forEach { exercise ->
        val paceKey = exercise.blockExercise.pace ?: ""
        // A missing or unknown pace key falls back to the first Pace entry, as in the per-exercise
        // mapper, so both compute the same time and distance for an exercise.
        val pace = Pace.entries.find { it.key == paceKey } ?: Pace.entries[0]
        val progressValue = WorkoutExerciseUtils.createValue(
            amount = exercise.blockExercise.value,
            valueType = exercise.blockExercise.valueType,
        )
        val time = WorkoutExerciseUtils.computeDuration(
            value = progressValue,
            pace = pace,
            repetitionDurationSec = exercise.commonExercise.basePace,
        )
        // Calculate actual time by summing each exercise time, including intro.
        actualTime += time
        exercise.blockExercise.introDurationSeconds?.let { introSeconds ->
            val introDuration = introSeconds.toLong().seconds
            actualTime += introDuration
            actualCalories += WorkoutExerciseUtils.calculateCalories(
                mets = 2.0,
                duration = introDuration,
                user = user,
            )
        }
        // Calculate actual distance.
        if (exercise.commonExercise.type == ExerciseType.WALKING.key) {
            // A null distance adds nothing to the total.
            WorkoutExerciseUtils.computeDistance(
                value = progressValue,
                pace = pace,
            )?.let { meters -> actualDistance += meters }
        }
        // Calculate actual calories.
        actualCalories += WorkoutExerciseUtils.calculateCalories(
            mets = exercise.commonExercise.mets,
            duration = time,
            user = user,
        )
    }
    // The stored imageUrl is used only when the provider returns null for this workout id.
    val workoutImage = imagesConfigProvider.getThumbnailUrl(workout.id) ?: workout.imageUrl
    // type and activityType fall back to the first enum entry for unknown keys. estimatedSteps and
    // estimatedCalories are summed over all exercises, so unlike the predicted totals they include
    // warm up, cool down and excluded fitness exercises.
    return WorkoutExternal(
        id = workout.id,
        type = WorkoutType.entries.find { it.key == workout.type } ?: WorkoutType.entries[0],
        joinId = join.id,
        position = join.position,
        trainingPlanId = join.trainingPlanId,
        name = workout.name,
        imageUrl = workoutImage,
        predictedCalories = actualCalories,
        predictedDistance = actualDistance,
        predictedTime = actualTime,
        completedAtUTC = completedAtUTC,
        activityType = WorkoutActivityType.entries.find { it.key == workout.activityType } ?: WorkoutActivityType.entries[0],
        estimatedSteps = exercises.sumOf { it.blockExercise.estimatedSteps },
        estimatedCalories = exercises.sumOf { it.blockExercise.estimatedCalories },
    )
}
