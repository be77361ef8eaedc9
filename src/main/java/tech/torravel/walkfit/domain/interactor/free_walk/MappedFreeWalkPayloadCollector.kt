/*
 * Converts each SyncFreeWalkPayload pushed by the source flow into a FreeWalkPayload and forwards
 * it to the downstream collector. A null value is passed on as null.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkPayload

internal class MappedFreeWalkPayloadCollector(
    private val collector: FlowCollector<FreeWalkPayload?>,
) : FlowCollector<SyncFreeWalkPayload?> {

    /**
     * The state timestamp is epoch milliseconds, read as a local date-time in the system zone.
     */
    override suspend fun emit(value: SyncFreeWalkPayload?) {
        collector.emit(
            value = value?.let { syncPayload ->
                FreeWalkPayload(
                    stateDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(syncPayload.stateTimestamp), ZoneId.systemDefault()),
                    activityId = syncPayload.activityId,
                    // Unknown state keys fall back to the first state
                    state = FreeWalkState.values().firstOrNull {
                        // Keys are matched by exact equality, and the first matching constant
                        // wins, so duplicate keys resolve in declaration order.
                        it.key == syncPayload.state
                    } ?: FreeWalkState.values()[0]
                )
            }
        )
    }
}
