/*
 * Builds the list of per-exercise activity rows for a workout from health data and timing periods.
 * Each exercise, looked up by its list index, gets intro and perform time from its periods
 * measured against the activity periods. Fitness types also get MET-based calories on top of any
 * recorded health data. Warm-up and cool-down exercises are folded through mergeActivityInfo into
 * one row each, placed first and last. All other exercises get their own row, in exercise order.
 */
package tech.torravel.walkfit.shared.domain.interactor

import kotlin.time.Duration
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.common.models.workout.WorkoutHealthData
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.shared.utils.ExercisePeriodUtils
import tech.torravel.walkfit.shared.utils.WorkoutExerciseUtils

internal object ComputeWorkoutExerciseActivityDetailsInteractor {

    /**
     * Every map is keyed by the exercise's index in exercises, not by its id. An index missing
     * from a map means no health data or no periods for that exercise.
     */
    fun computeActivityDetails(
        exercisesHealthData: Map<Int, WorkoutHealthData.WorkoutExerciseHealthData>,
        exercises: List<WorkoutExercise>,
        introPeriods: Map<Int, List<Pair<Long, Long?>>>,
        exercisePeriods: Map<Int, List<Pair<Long, Long?>>>,
        activityPeriods: List<Pair<Long, Long?>>,
        user: AppUserFields,
        specialNames: Map<Long, String>,
    ): List<WorkoutExerciseActivityDetail> {
        val activityDetails = mutableListOf<WorkoutExerciseActivityDetail>()

        // Running totals for the warm-up and cool-down blocks; each stays null until an exercise
        // in that block produces activity info.
        var warmupActivityInfo: ExerciseActivityInfo? = null
        var cooldownActivityInfo: ExerciseActivityInfo? = null

        exercises.forEachIndexed { exerciseIndex, exercise ->
            val exerciseHealthData = exercisesHealthData[exerciseIndex]

            // Null when the exercise has no intro periods; otherwise only the overlap with the
            // activity periods, as computed by totalOverlapDuration, counts.
            val introTime = introPeriods[exerciseIndex]?.let {
                ExercisePeriodUtils.totalOverlapDuration(it, activityPeriods)
            }

            val performTime = exercisePeriods[exerciseIndex]?.let {
                ExercisePeriodUtils.totalOverlapDuration(it, activityPeriods)
            }

            // Non-fitness types add 0.0 extra calories. A fitness exercise with neither intro nor
            // perform time also adds 0.0.
            val fitnessExtraCalories = if (exercise.type.isFitness) {
                var calories = 0.0
                // Intro time is counted at a fixed 2.0 METs
                introTime?.let {
                    calories += WorkoutExerciseUtils.calculateCalories(
                        mets = 2.0,
                        duration = it,
                        user = user
                    )
                }

                // Perform time uses the exercise's own METs, unlike the fixed rate used for intro
                // time.
                performTime?.let {
                    calories += WorkoutExerciseUtils.calculateCalories(
                        mets = exercise.mets,
                        duration = it,
                        user = user
                    )
                }

                calories
            } else {
                0.0
            }

            val introTimeValue = introTime ?: Duration.ZERO
            val performTimeValue = performTime ?: Duration.ZERO
            val time = introTimeValue + performTimeValue

            // A row needs either positive extra calories or health data, and also a positive total
            // time. For example, an exercise that has health data but no overlapping periods has a
            // time of ZERO and is dropped.
            val exerciseActivityInfo =
                if ((fitnessExtraCalories > 0) || (exerciseHealthData != null)) {
                    if (time > Duration.ZERO) {
                        // Calories combine both sources, e.g. 12.5 extra fitness calories plus
                        // 30.0 from health data give 42.5.
                        val calories = fitnessExtraCalories + (exerciseHealthData?.calories ?: 0.0)
                        val distance = exerciseHealthData?.distance ?: 0.0
                        val steps = exerciseHealthData?.steps ?: 0
                        ExerciseActivityInfo(time, calories, distance, steps)
                    } else {
                        null
                    }
                } else {
                    null
                }

            if (exerciseActivityInfo != null) {
                // Warm-up and cool-down info is only accumulated here; rows for those blocks are
                // added after the loop.
                when (exercise.blockType) {
                    BlockType.WARM_UP -> {
                        warmupActivityInfo = mergeActivityInfo(
                            existing = warmupActivityInfo,
                            new = exerciseActivityInfo,
                        )
                    }

                    BlockType.COOL_DOWN -> {
                        cooldownActivityInfo = mergeActivityInfo(
                            existing = cooldownActivityInfo,
                            new = exerciseActivityInfo,
                        )
                    }

                    else -> {
                        // Rows are appended in exercise order, so their positions increase.
                        activityDetails += WorkoutExerciseActivityDetail(
                            position = exerciseIndex,
                            exerciseId = exercise.id,
                            name = exercise.name,
                            distanceMeters = exerciseActivityInfo.distance,
                            time = exerciseActivityInfo.time,
                            calories = exerciseActivityInfo.calories,
                            steps = exerciseActivityInfo.steps,
                            exerciseType = exercise.type,
                            isStepsEstimated = false,
                        )
                    }
                }
            }
        }

        // The merged warm-up row goes to index 0 with position Int.MIN_VALUE and id -1L. Its name
        // comes from specialNames[-1L], or an empty string if that key is absent.
        warmupActivityInfo?.let { activityInfo ->
            activityDetails.add(
                0,
                WorkoutExerciseActivityDetail(
                    position = Int.MIN_VALUE,
                    exerciseId = -1L,
                    name = specialNames[-1L].orEmpty(),
                    distanceMeters = activityInfo.distance,
                    time = activityInfo.time,
                    calories = activityInfo.calories,
                    steps = activityInfo.steps,
                    exerciseType = WorkoutExerciseActivityDetail.defaultExerciseType,
                    isStepsEstimated = false,
                )
            )
        }

        // The merged cool-down row is appended last with position Int.MAX_VALUE and id -2L. Its
        // name is looked up under -2L in the same way.
        cooldownActivityInfo?.let { activityInfo ->
            activityDetails += WorkoutExerciseActivityDetail(
                position = Int.MAX_VALUE,
                exerciseId = -2L,
                name = specialNames[-2L].orEmpty(),
                distanceMeters = activityInfo.distance,
                time = activityInfo.time,
                calories = activityInfo.calories,
                steps = activityInfo.steps,
                exerciseType = WorkoutExerciseActivityDetail.defaultExerciseType,
                isStepsEstimated = false,
            )
        }

        return activityDetails
    }

    /**
     * Returns new unchanged when nothing has been accumulated yet; otherwise it returns a new
     * instance with each field summed.
     */
    fun mergeActivityInfo(
        existing: ExerciseActivityInfo?,
        new: ExerciseActivityInfo
    ): ExerciseActivityInfo {
        return existing?.let {
            ExerciseActivityInfo(
                time = it.time + new.time,
                calories = it.calories + new.calories,
                steps = it.steps + new.steps,
                distance = it.distance + new.distance,
            )
        } ?: new
    }

    /**
     * Intermediate totals for one exercise or one merged block, before they are turned into a
     * WorkoutExerciseActivityDetail.
     */
    data class ExerciseActivityInfo(
        val time: Duration,
        val calories: Double,
        val distance: Double,
        val steps: Int,
    )
}
