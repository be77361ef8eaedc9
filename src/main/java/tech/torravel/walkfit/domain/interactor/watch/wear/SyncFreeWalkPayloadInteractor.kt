/*
 * Forwards free walk state to watches. The wearable nodes manager routes the given payload flow
 * under the free walk capability key, and payloads without an activity id are dropped. Each
 * remaining payload becomes a SyncFreeWalkPayload with its date-time as epoch milliseconds and its
 * state key, and is sent through the phone client.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkPayload
import tech.torravel.walkfit.shared.utils.WearableNodesManager

class SyncFreeWalkPayloadInteractor @Inject constructor(
    private val phone: FreeWalkPayloadDataClient.Phone,
    private val wearableNodesManager: WearableNodesManager
) {
    /**
     * Suspends until the routed flow ends. flowForCapableNodes and the filter run on
     * Dispatchers.Default, while each sync call runs in the caller's context.
     */
    suspend operator fun invoke(freeWalkFlow: Flow<FreeWalkPayload>) {
        val capability = WearCapability.RECEIVE_FREE_WALK_PAYLOAD.key
        wearableNodesManager.flowForCapableNodes(capability, freeWalkFlow)
            .filter { payload -> payload.activityId != null }
            .flowOn(Dispatchers.Default)
            .collect { payload ->
                phone.put(
                    SyncFreeWalkPayload(
                        stateTimestamp = payload.stateDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        activityId = payload.activityId,
                        state = payload.state.key,
                        healthData = null,
                        activityPeriods = emptyList(),
                    ),
                    true,
                    null,
                )
            }
    }
}
