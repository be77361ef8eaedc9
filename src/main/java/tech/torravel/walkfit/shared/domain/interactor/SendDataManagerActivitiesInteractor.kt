/*
 * Sends a single snapshot of the fitness data manager's records for the given types to the
 * activities data client. It does this only when the wearable nodes manager reports the capability
 * as available.
 */
package tech.torravel.walkfit.shared.domain.interactor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.data.model.activity.SyncActivityPerSecond
import tech.torravel.walkfit.shared.utils.WearableNodesManager

public abstract class SendDataManagerActivitiesInteractor(
    private val capability: String,
    private val capabilities: Set<String>,
    private val fitnessDataManager: FitnessDataManager,
    private val activitiesDataClient: ActivitiesDataClient,
    private val wearableNodesManager: WearableNodesManager,
) {
    public suspend operator fun invoke(isForced: Boolean) {
         // When the capability is missing, no records are read and nothing is sent.
         if (!wearableNodesManager.isCapabilityAvailable(capability)) return

         fitnessDataManager
             .observeDataTypes(types = capabilities)
             .map { activities ->
                 activities.map {
                     SyncActivityPerSecond(it.timestamp, it.steps, it.distance, it.calories, it.duration)
                 }
             }
             .first()
             .let { activitiesDataClient.send(it, isForced) }
    }
}
