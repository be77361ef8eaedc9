/*
 * Builds one activity detail per exercise of an indoor workout by scaling that exercise's
 * estimated calories and steps by the share of its predicted time that overlapped real activity.
 * Exercise periods are looked up by the exercise's list position, and ExercisePeriodUtils computes
 * how long those start/end pairs (end may be null) overlap the activity periods.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.domain.workout.interactors.workout.ComputeIndoorWorkoutExerciseActivityDetailsInteractor
import tech.torravel.walkfit.shared.utils.ExercisePeriodUtils

@Bound
class ComputeIndoorWorkoutExerciseActivityDetailsInteractorImpl @Inject constructor() : ComputeIndoorWorkoutExerciseActivityDetailsInteractor {
    override fun computeIndoorExerciseActivityDetails(
        exercises: List<WorkoutExercise>,
        exercisePeriods: Map<Int, List<Pair<Long, Long?>>>,
        activityPeriods: List<Pair<Long, Long?>>
    ): List<WorkoutExerciseActivityDetail> {
        return buildList {
            // The index i is both the key into exercisePeriods and the reported position, so map
            // keys must match list positions; an exercise with no entry gets zero time, calories
            // and steps.
            exercises.forEachIndexed { i, exercise ->
                val totalDuration = exercisePeriods[i]?.let { periods ->
                    ExercisePeriodUtils.totalOverlapDuration(periods, activityPeriods)
                } ?: Duration.ZERO

                // Duration divided by Duration gives a Double that is not clamped: 5 active
                // minutes of a 10-minute prediction gives 0.5, so 80 estimated calories become 40,
                // while 15 active minutes gives 1.5 and 120 calories.
                val progressProportion = totalDuration / exercise.predictedTime

                // Indoor exercises always report zero distance, and their steps, truncated by toInt,
                // are estimates.
                add(
                    WorkoutExerciseActivityDetail(
                        position = i,
                        exerciseId = exercise.id,
                        name = exercise.name,
                        distanceMeters = 0.0,
                        time = totalDuration,
                        calories = exercise.estimatedCalories * progressProportion,
                        steps = (exercise.estimatedSteps * progressProportion).toInt(),
                        exerciseType = exercise.type,
                        isStepsEstimated = true,
                    )
                )
            }
        }
    }
}
