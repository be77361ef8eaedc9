/*
 * Wraps a flow of sync payloads so that collecting it yields domain FreeWalkPayload values. Each
 * collect call subscribes to the source again through a new MappedFreeWalkPayloadCollector, which
 * converts every emitted value.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkPayload

class MappedFreeWalkPayloadFlow(
    private val flow: Flow<SyncFreeWalkPayload?>,
) : Flow<FreeWalkPayload?> {

    override suspend fun collect(collector: FlowCollector<FreeWalkPayload?>) {
        flow.collect(MappedFreeWalkPayloadCollector(collector))
    }
}
