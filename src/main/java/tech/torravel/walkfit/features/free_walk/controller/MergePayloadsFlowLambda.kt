/*
 * Combines the synced and local free walk payloads for the active activity id. With no active id
 * it returns the default payload. If the local payload belongs to the active activity, it keeps
 * the local fields, takes state and timestamp from the winning side, and merges the periods.
 * Otherwise it uses the synced payload under the active id.
 */
package tech.torravel.walkfit.features.free_walk.controller

import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.shared.utils.PeriodsUtils

internal class MergePayloadsFlowLambda : suspend (FreeWalkPayload, FreeWalkPayload, String?) -> FreeWalkPayload {
    override suspend fun invoke(syncedPayload: FreeWalkPayload, localPayload: FreeWalkPayload, activeId: String?): FreeWalkPayload {
        if (activeId == null) {
            return FreeWalkPayload.DEFAULT
        }
        return when (localPayload.activityId) {
            activeId -> {
                // The local state wins unless it is older and does not outrank the synced one
                val latest = localPayload.takeUnless {
                    it.stateTimestamp < syncedPayload.stateTimestamp &&
                        it.state.priority <= syncedPayload.state.priority
                } ?: syncedPayload
                localPayload.copy(
                    stateTimestamp = latest.stateTimestamp,
                    activityId = activeId,
                    state = latest.state,
                    activityPeriods = PeriodsUtils.mergePeriods(
                        firstPeriods = syncedPayload.activityPeriods,
                        secondPeriods = localPayload.activityPeriods
                    )
                )
            }
            else -> when (syncedPayload.activityId) {
                // The local payload belongs to another activity, so the synced payload is used and
                // relabeled with activeId when its own id differs.
                activeId -> syncedPayload
                else -> syncedPayload.copy(activityId = activeId)
            }
        }
    }
}
