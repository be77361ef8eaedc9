package tech.torravel.walkfit.domain.workout.interactors.training_plan

import kotlinx.coroutines.flow.Flow

/**
 * Declares an invoke returning a Flow of non-null String values.
 */
interface GetWorkoutProgramNameInteractor {
    operator fun invoke(): Flow<String>
}
