/*
 * Declares a Flow of the training plan with its workout ids for one program name; it takes an
 * image URL provider and may emit null.
 */
package tech.torravel.walkfit.domain_impl.workout.repository

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

internal interface TrainingPlanRepository {
    fun getTrainingPlanWithWorkoutsIdsFlow(
        imagesUrlProvider: ImagesConfigUrlProvider,
        workoutProgramName: String,
    ): Flow<TrainingPlanWithWorkoutsIds?>
}
