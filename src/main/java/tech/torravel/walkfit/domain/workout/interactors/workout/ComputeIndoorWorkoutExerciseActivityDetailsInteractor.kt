package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Non-suspending, so the computation runs on the caller's thread.
 */
interface ComputeIndoorWorkoutExerciseActivityDetailsInteractor {
    /**
     * Inputs and result are star-projected; implementations must cast elements themselves.
     */
    fun computeIndoorExerciseActivityDetails(
        exercises: List<*>,
        exerciseData: Map<*, *>,
        workoutProgram: List<*>,
    ): List<*>
}
