/*
 * Pushes free-walk payloads from the domain to the phone-side data client, turning each one into
 * its sync model. The state is sent as its key, and health data and activity periods are carried
 * over.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors.wear

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.domain.free_walk.interactors.wear.SyncFreeWalkPayloadInteractor
import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkHealthData
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkPayload
import javax.inject.Inject

@Bound
class SyncFreeWalkPayloadInteractorImpl @Inject constructor(
    private val dataClient: FreeWalkPayloadDataClient.Phone,
) : SyncFreeWalkPayloadInteractor {

    /**
     * invoke collects the given flow to completion, so it suspends for as long as the source keeps
     * emitting. Payloads are handled one at a time, in emission order.
     */
    override suspend fun invoke(flow: Flow<FreeWalkPayload>) {
        // Payloads without an activity id are dropped and never reach put. For example, a payload
        // whose activityId is null produces no call at all.
        flow.filter { it.activityId != null }
            .collect { payload ->
                dataClient.put(
                    SyncFreeWalkPayload(
                        stateTimestamp = payload.stateTimestamp,
                        activityId = payload.activityId,
                        state = payload.state.key,
                        healthData = payload.healthData?.let {
                            // Health data is converted only when the payload has it; otherwise the
                            // sync payload carries null.
                            SyncFreeWalkHealthData(
                                distance = it.distance,
                                calories = it.calories,
                                steps = it.steps,
                            )
                        },
                        // The payload holds its periods untyped; they are (start, end?) millis pairs.
                        activityPeriods = payload.activityPeriods as List<Pair<Long, Long?>>,
                    ),
                    true,
                    null,
                )
            }
    }
}
