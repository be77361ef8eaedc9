package tech.torravel.walkfit.domain.workout.interactors.workout

import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

/**
 * Declares a suspending invoke taking a workout id and two skip flags, rest blocks and invalid
 * video, and returning a nullable WorkoutWithExercises.
 */
interface GetWorkoutWithEnabledExercisesInteractor {
    suspend operator fun invoke(workoutId: Long, skipRestBlocks: Boolean, skipInvalidVideo: Boolean): WorkoutWithExercises?
}
