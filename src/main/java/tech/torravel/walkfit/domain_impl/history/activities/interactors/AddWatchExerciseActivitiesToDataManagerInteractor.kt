/*
 * Subclasses AddActivitiesToDataManagerInteractor, handing it a FitnessDataManager and a
 * WatchExercise activities client, and adds no members or behaviour of its own.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import javax.inject.Inject
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.domain.interactor.AddActivitiesToDataManagerInteractor

class AddWatchExerciseActivitiesToDataManagerInteractor @Inject constructor(
    fitnessDataManager: FitnessDataManager,
    exercise: ActivitiesDataClient.WatchExercise,
) : AddActivitiesToDataManagerInteractor(fitnessDataManager, exercise)
