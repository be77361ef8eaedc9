/*
 * Exposes the free-walk payload that the watch-side data client streams, turned from its sync
 * model into the domain model. invoke takes the client's flow and passes it to the flow-level
 * extension. That extension hands each item to the nullable-receiver extension, which builds the
 * domain object field by field.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors.wear

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.free_walk.FreeWalkHealthData
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.domain.free_walk.interactors.wear.GetWearFreeWalkPayloadFlowInteractor
import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload
import javax.inject.Inject

@Bound
class GetWearFreeWalkPayloadFlowInteractorImpl @Inject constructor(
    private val dataClient: FreeWalkPayloadDataClient.Watch,
) : GetWearFreeWalkPayloadFlowInteractor {

    /**
     * No conversion runs until the returned flow is collected, since map only wraps the client's
     * flow.
     */
    override suspend operator fun invoke(): Flow<FreeWalkPayload?> = dataClient.getFlow().mapOrNullToFreeWalkPayload()

    private fun Flow<SyncFreeWalkPayload?>.mapOrNullToFreeWalkPayload(): Flow<FreeWalkPayload?> {
        return this.map { syncPayload -> syncPayload.mapOrNullToFreeWalkPayload() }
    }

    private fun SyncFreeWalkPayload?.mapOrNullToFreeWalkPayload(): FreeWalkPayload? {
        // A null sync payload passes through as null, so collectors can tell it apart from a
        // default-filled payload.
        return if (this == null) {
            null
        } else {
            FreeWalkPayload(
                stateTimestamp = stateTimestamp,
                activityId = activityId,
                // Unknown state keys fall back to the first declared state
                state = FreeWalkState.values().firstOrNull { it.key == this.state } ?: FreeWalkState.values()[0],
                healthData = healthData?.let {
                    // Health data is copied into the domain type only when present; a missing
                    // block stays null and does not become zeros.
                    FreeWalkHealthData(
                        distance = it.distance,
                        calories = it.calories,
                        steps = it.steps,
                    )
                },
                activityPeriods = activityPeriods,
            )
        }
    }
}
