/*
 * Converts each SyncFreeWalkPayload pushed by the source flow into a FreeWalkPayload and forwards
 * it to the downstream collector. A null value is passed on as null.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkPayload

internal class MappedFreeWalkPayloadCollector(
    private val collector: FlowCollector<FreeWalkPayload?>,
) : FlowCollector<SyncFreeWalkPayload?> {

    /**
     * startDate must be ISO local date-time text. If it is not, LocalDateTime.parse throws, the
     * exception leaves emit, and collection of the flow ends.
     */
    override suspend fun emit(value: SyncFreeWalkPayload?) {
        collector.emit(
            value = value?.let { syncPayload ->
                FreeWalkPayload(
                    startDate = LocalDateTime.parse(syncPayload.startDate),
                    currentStepsCount = syncPayload.currentStepsCount,
                    // Unknown state keys fall back to the first state
                    freeWalkState = FreeWalkState.values().firstOrNull {
                        // Keys are matched by exact equality, and the first matching constant
                        // wins, so duplicate keys resolve in declaration order.
                        it.key == syncPayload.freeWalkStateKey
                    } ?: FreeWalkState.values()[0]
                )
            }
        )
    }
}
