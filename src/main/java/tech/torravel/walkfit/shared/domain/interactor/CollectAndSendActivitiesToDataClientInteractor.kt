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
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import kotlinx.coroutines.flow.debounce
import tech.torravel.walkfit.shared.data.client.ActivitiesDataClient
import tech.torravel.walkfit.shared.data.model.activity.SyncActivityPerSecond
import tech.torravel.walkfit.shared.utils.WearableNodesManager

public abstract class CollectAndSendActivitiesToDataClientInteractor(
    private val capabilities: String,
    private val dataTypes: Set<String>,
    private val fitnessDataManager: FitnessDataManager,
    private val activitiesDataClient: ActivitiesDataClient,
    private val wearableNodesManager: WearableNodesManager,
) {
    public suspend operator fun invoke() {
        wearableNodesManager
            .flowForCapableNodes(
                capability = capabilities,
                startFlow = fitnessDataManager
                    .observeDataTypes(types = dataTypes)
            )
            .debounce(300.milliseconds)
            .buffer(0, BufferOverflow.DROP_OLDEST)
            .map { activities ->
                activities.map {
                    SyncActivityPerSecond(it.timestamp, it.steps, it.distance, it.calories, it.duration)
                }
            }
            .flowOn(Dispatchers.Default)
            .collect { activities ->
                activitiesDataClient.send(activities, isForced = true)
            }
    }
}
