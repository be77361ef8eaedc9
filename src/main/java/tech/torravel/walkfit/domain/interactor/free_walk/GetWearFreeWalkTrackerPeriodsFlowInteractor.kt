/*
 * Converts a flow of synced free-walk tracker periods into domain periods for the wear side. Each
 * source value is mapped one-to-one. A null value, or one whose parsed periods list is empty,
 * becomes a null emission.
 */
package tech.torravel.walkfit.domain.interactor.free_walk

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.shared.data.client.FreeWalkTrackerPeriodsDataClient
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkTrackerPeriods
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkTrackerPeriods
import tech.torravel.walkfit.shared.utils.extention.parsePeriods

/**
 * Provides a [Flow] of actual free walk tracker's [FreeWalkTrackerPeriods],
 * emitting null when there are no periods.
 *
 * @see [FreeWalkTrackerPeriods]
 */
class GetWearFreeWalkTrackerPeriodsFlowInteractor @Inject constructor(
    private val watch: FreeWalkTrackerPeriodsDataClient.Watch
) {
    /**
     * The returned flow is cold, so `source` is collected again each time the result is collected.
     */
    operator fun invoke(source: Flow<SyncFreeWalkTrackerPeriods?>): Flow<FreeWalkTrackerPeriods?> {
        return flow {
            source.collect {
                // Emits exactly once per source item, so downstream sees every update. For
                // example, a value whose periods parse to an empty list yields null rather than an
                // empty `FreeWalkTrackerPeriods`.
                emit(
                    it?.let { data ->
                        FreeWalkTrackerPeriods(
                            activityId = data.activityId,
                            activityPeriods = data.activityPeriods.parsePeriods()
                        )
                    }?.takeIf { data ->
                        data.activityPeriods.isNotEmpty()
                    }
                )
            }
        }
    }
}
