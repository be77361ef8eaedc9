/*
 * Keeps forwarding the fitness data manager's records for the given data types to the activities
 * data client. The observed flow passes through the nodes manager's observeCapability along with
 * the capability string. Bursts of emissions are then debounced and thinned to the latest value.
 * Each list is converted to sync models and sent with isForced set to true. invoke suspends for as
 * long as that flow keeps emitting.
 */
package tech.torravel.walkfit.shared.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.milliseconds
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import kotlinx.coroutines.flow.debounce
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.data.model.activity.SyncActivityPerSecond
import tech.torravel.walkfit.shared.utils.WearableNodesManager

public abstract class CollectAndSendActivitiesToDataClientInteractor(
    private val capability: String,
    private val allowedSources: Set<ActivitySource>,
    private val fitnessDataManager: FitnessDataManager,
    private val dataClient: ActivitiesDataClient,
    private val manager: WearableNodesManager,
) {
    public suspend operator fun invoke() {
        manager
            .flowForCapableNodes(
                capability = capability,
                startFlow = fitnessDataManager
                    .observeDataTypes(types = allowedSources)
            )
            .debounce(300.milliseconds)
            .buffer(0, BufferOverflow.DROP_OLDEST)
            .map { activities ->
                activities.map {
                    SyncActivityPerSecond(it.dateTimeUTC, it.source, it.steps, it.calories, it.distance)
                }
            }
            .flowOn(Dispatchers.Default)
            .collect { activities ->
                dataClient.put(activities, urgent = true, suffix = null)
            }
    }
}
