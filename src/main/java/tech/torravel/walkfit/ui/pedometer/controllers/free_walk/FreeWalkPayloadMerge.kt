/*
 * Picks which free-walk payload survives an update; except when the stream id is null, the result
 * always carries streamActivityId.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkPayload

/**
 * Merges the last accepted payload with an incoming one for the current stream activity id.
 *
 *  - [streamActivityId] == `null` → [FreeWalkPayload.DEFAULT].
 *  - incoming activityId matches → the newer of the two (by strictly later stateDateTime),
 *    with activityId set to [streamActivityId].
 *  - otherwise the last accepted payload is kept, with its activityId set to [streamActivityId].
 */
internal fun mergePayloads(
    lastAccepted: FreeWalkPayload,
    incoming: FreeWalkPayload,
    streamActivityId: String?
): FreeWalkPayload = when {
    streamActivityId == null -> FreeWalkPayload.DEFAULT

    // isAfter is strict, so an incoming payload with an equal stateDateTime loses to lastAccepted.
    incoming.activityId == streamActivityId ->
        if (incoming.stateDateTime.isAfter(lastAccepted.stateDateTime)) incoming.copy(
            activityId = streamActivityId,
        ) else lastAccepted.copy(
            activityId = streamActivityId,
        )

    // Copies only when the ids differ; for example, with lastAccepted "a", incoming "b" and stream
    // "a", the else branch returns the same lastAccepted instance.
    lastAccepted.activityId != streamActivityId -> lastAccepted.copy(
        activityId = streamActivityId,
    )

    else -> lastAccepted
}
