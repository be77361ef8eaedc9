/*
 * Sets up the shared send-activities interactor for phone activities. The phone activities client,
 * the wearable nodes manager and the fitness data manager pass through unchanged, while the
 * capability key and the analytics source set are fixed here.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import javax.inject.Inject
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.domain.interactor.SendDataManagerActivitiesInteractor
import tech.torravel.walkfit.shared.utils.WearableNodesManager

/**
 * There are no members of its own, so any change to sending behavior belongs in the base class.
 */
class SendDataManagerPhoneActivitiesInteractor @Inject constructor(
    fitnessDataManager: FitnessDataManager,
    phoneActivityDataClient: ActivitiesDataClient.Phone,
    wearableNodesManager: WearableNodesManager
) : SendDataManagerActivitiesInteractor(
    capability = WearCapability.RECEIVE_PHONE_ACTIVITIES.key,
    activitySourcesForAnalytics = setOf(ActivitySource.Phone),
    fitnessDataManager = fitnessDataManager,
    dataActivitiesClient = phoneActivityDataClient,
    wearableNodesManager = wearableNodesManager
)
