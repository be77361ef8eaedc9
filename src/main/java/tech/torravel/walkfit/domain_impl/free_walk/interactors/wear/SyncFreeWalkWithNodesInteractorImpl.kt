/*
 * Sends the free-walk goal configuration to the data client whenever the strategy descriptor or
 * the walk parameters change. invoke only forwards both flows to the private method. That method
 * combines the two flows, builds a config from the latest pair and puts each result to the client,
 * suspending until the combined flow completes.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors.wear

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.domain.free_walk.interactors.wear.SyncFreeWalkWithNodesInteractor
import tech.torravel.walkfit.domain.free_walk.models.FreeWalkParams
import tech.torravel.walkfit.shared.data.client.FreeWalkConfigDataClient
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkConfig
import javax.inject.Inject

@Bound
class SyncFreeWalkWithNodesInteractorImpl @Inject constructor(
    private val freeWalkConfigDataClient: FreeWalkConfigDataClient,
) : SyncFreeWalkWithNodesInteractor {

    override suspend fun invoke(
        strategyDescriptorFlow: Flow<String?>,
        paramsFlow: Flow<FreeWalkParams?>,
    ) {
        syncFreeWalkGoalStrategy(strategyDescriptorFlow, paramsFlow)
    }

    private suspend fun syncFreeWalkGoalStrategy(
        strategyDescriptorFlow: Flow<String?>,
        paramsFlow: Flow<FreeWalkParams?>,
    ) {
        // combine emits only after both flows have produced a value, then again on every later
        // emission of either. Null descriptors are filtered out first, so they never trigger an
        // emission or replace the last descriptor. flowOn runs the combining on
        // Dispatchers.Default, while put runs in the caller's context.
        strategyDescriptorFlow.filterNotNull()
            .combine(paramsFlow) { strategyDescriptor, freeWalkParams ->
                freeWalkParams?.let {
                    // Null params give a null config, which is still passed to put. A goal value
                    // of 5000 is sent as 5000.0, and a null goal value is sent as null.
                    SyncFreeWalkConfig(
                        strategyDescriptor,
                        freeWalkParams.goalType.key,
                        freeWalkParams.goalValue?.toDouble()
                    )
                }
            }
            .flowOn(Dispatchers.Default)
            .collect { syncFreeWalkConfig ->
                freeWalkConfigDataClient.put(syncFreeWalkConfig, true, null)
            }
    }
}
