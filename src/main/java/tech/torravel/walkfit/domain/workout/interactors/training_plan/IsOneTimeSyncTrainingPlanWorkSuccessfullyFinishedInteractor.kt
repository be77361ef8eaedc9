package tech.torravel.walkfit.domain.workout.interactors.training_plan

import kotlinx.coroutines.flow.Flow

/**
 * Offers a non-suspending invoke returning a Flow of Boolean values to collect.
 */
interface IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor {
    operator fun invoke(): Flow<Boolean>
}
