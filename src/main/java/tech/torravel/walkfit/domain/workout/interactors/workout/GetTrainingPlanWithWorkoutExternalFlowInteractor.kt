package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

/**
 * Declares an invoke taking a Long plan id, a Long named localDateTime and an Int seed, and
 * returning a Flow of nullable TrainingPlanWithWorkoutExternal.
 */
interface GetTrainingPlanWithWorkoutExternalFlowInteractor {
    operator fun invoke(trainingPlanId: Long, localDateTime: Long, seed: Int): Flow<TrainingPlanWithWorkoutExternal?>
}
