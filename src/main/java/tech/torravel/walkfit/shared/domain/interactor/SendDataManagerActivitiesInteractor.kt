/*
 * Sends a single snapshot of the fitness data manager's records for the given types to the
 * activities data client. It does this only when the wearable nodes manager reports the capability
 * as available.
 */
package tech.torravel.walkfit.shared.domain.interactor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.data.model.activity.SyncActivityPerSecond
import tech.torravel.walkfit.shared.utils.WearableNodesManager

public abstract class SendDataManagerActivitiesInteractor(
    private val capability: String,
    private val activitySourcesForAnalytics: Set<ActivitySource>,
    private val fitnessDataManager: FitnessDataManager,
    private val dataActivitiesClient: ActivitiesDataClient,
    private val wearableNodesManager: WearableNodesManager,
) {
    public suspend operator fun invoke(isForced: Boolean) {
         // When the capability is missing, no records are read and nothing is sent.
         if (wearableNodesManager.getNodes(capability).isEmpty()) return

         fitnessDataManager
             .observeDataTypes(types = activitySourcesForAnalytics)
             .map { activities ->
                 activities.map {
                     SyncActivityPerSecond(it.dateTimeUTC, it.source, it.steps, it.calories, it.distance)
                 }
             }
             .first()
             .let { dataActivitiesClient.put(it, urgent = isForced, suffix = null) }
    }
}
