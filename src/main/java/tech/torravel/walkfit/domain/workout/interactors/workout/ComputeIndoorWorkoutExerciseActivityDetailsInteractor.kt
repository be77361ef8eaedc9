package tech.torravel.walkfit.domain.workout.interactors.workout

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail

/**
 * Non-suspending, so the computation runs on the caller's thread.
 */
interface ComputeIndoorWorkoutExerciseActivityDetailsInteractor {
    /**
     * Periods are (start, end) epoch milliseconds, a null end marking a running period; exercise
     * periods are keyed by exercise position.
     */
    fun computeIndoorExerciseActivityDetails(
        exercises: List<WorkoutExercise>,
        exercisePeriods: Map<Int, List<Pair<Long, Long?>>>,
        activityPeriods: List<Pair<Long, Long?>>,
    ): List<WorkoutExerciseActivityDetail>
}
