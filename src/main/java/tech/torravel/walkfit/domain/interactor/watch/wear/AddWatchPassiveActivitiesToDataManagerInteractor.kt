/*
 * Hands the watch passive activities client and the given fitness data manager to the shared
 * AddActivitiesToDataManagerInteractor as its data client; all behavior comes from that base
 * class.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import javax.inject.Inject
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.domain.interactor.AddActivitiesToDataManagerInteractor

class AddWatchPassiveActivitiesToDataManagerInteractor @Inject constructor(
    fitnessDataManager: FitnessDataManager,
    watchPassiveDataClient: ActivitiesDataClient.WatchPassive,
) : AddActivitiesToDataManagerInteractor(
    fitnessDataManager = fitnessDataManager,
    activitiesDataClient = watchPassiveDataClient
)
