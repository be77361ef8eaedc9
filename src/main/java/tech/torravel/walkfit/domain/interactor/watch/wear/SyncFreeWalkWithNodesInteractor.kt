/*
 * Mirrors an in-progress free walk from the phone to connected wearable nodes. Three concurrent
 * collectors each turn one input flow into a sync model. Each passes that model to
 * WearableNodesManager.syncToNodes under a capability key and stores whatever comes back in the
 * matching data client. The info and tracker-period pipelines both read the activity id, so
 * neither stores anything until an id is present, while the speed pipeline ignores it.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.FreeWalkInfoDataClient
import tech.torravel.walkfit.shared.data.client.FreeWalkTrackerPeriodsDataClient
import tech.torravel.walkfit.shared.data.client.SpeedDataClient
import tech.torravel.walkfit.shared.data.model.SyncSpeedInfo
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkInfo
import tech.torravel.walkfit.shared.data.model.freewalk.SyncFreeWalkTrackerPeriods
import tech.torravel.walkfit.shared.domain.model.enums.freewalk.FreeWalkStrategyType
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import tech.torravel.walkfit.shared.utils.extention.formatPeriods
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.FreeWalkGoalStrategy
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation.CaloriesFreeWalkGoalStrategy
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation.DistanceFreeWalkGoalStrategy
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation.StepsFreeWalkGoalStrategy
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.implementation.TimeFreeWalkGoalStrategy
import kotlin.Pair

/**
 * Holds no state of its own; each call to invoke starts a fresh set of collectors over the flows
 * passed in.
 */
class SyncFreeWalkWithNodesInteractor @Inject constructor(
    private val wearableNodesManager: WearableNodesManager,
    private val freeWalkInfoDataClient: FreeWalkInfoDataClient,
    private val freeWalkTrackerPeriodsDataClient: FreeWalkTrackerPeriodsDataClient.Phone,
    private val speedDataClient: SpeedDataClient.Phone
) {

    /**
     * Suspends until all three collectors finish, which happens only when every input flow
     * completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(
        currentActivityIdFlow: Flow<String?>,
        freeWalkStrategyFlow: Flow<FreeWalkGoalStrategy?>,
        trackerPeriodsFlow: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        walkSpeedFlow: Flow<SpeedInfo>
    ) {
        // supervisorScope keeps a failure in one pipeline from cancelling the other two.
        supervisorScope {
            launch {
                // combine waits for a non-null activity id and a first strategy value, then
                // re-emits on every change of either; a null strategy yields null instead of a
                // SyncFreeWalkInfo.
                val freeWalkInfoFlow = combine(
                    currentActivityIdFlow.filterNotNull(),
                    freeWalkStrategyFlow
                ) { currentActivityId, freeWalkStrategy ->
                    freeWalkStrategy?.let { strategy ->
                        val strategyType = when (strategy) {
                            is DistanceFreeWalkGoalStrategy -> FreeWalkStrategyType.Distance
                            is CaloriesFreeWalkGoalStrategy -> FreeWalkStrategyType.Calories
                            is StepsFreeWalkGoalStrategy -> FreeWalkStrategyType.Steps
                            is TimeFreeWalkGoalStrategy -> FreeWalkStrategyType.Time
                            else -> FreeWalkStrategyType.NoGoal
                        }.key
                        // For example, a DistanceFreeWalkGoalStrategy whose goal is 5 gives
                        // strategyType FreeWalkStrategyType.Distance.key and goalValue 5.0. A
                        // strategy subclass not matched above falls back to NoGoal, and a null
                        // goal leaves goalValue null.
                        SyncFreeWalkInfo(
                            activityId = currentActivityId,
                            strategyType = strategyType,
                            goalValue = strategy.goal?.toDouble()
                        )
                    }
                }

                // flowOn moves the combine and syncToNodes work onto Dispatchers.IO, while
                // setValue still runs in the caller's context.
                wearableNodesManager
                    .syncToNodes(WearCapability.RECEIVE_FREE_WALK_INFO.key, freeWalkInfoFlow)
                    .flowOn(Dispatchers.IO)
                    .collect { info -> freeWalkInfoDataClient.setValue(info) }
            }

            launch {
                // Shadows the trackerPeriodsFlow parameter. Unlike the info pipeline, the activity
                // id is not filtered here, so combine starts even while the id is null.
                val trackerPeriodsFlow = combine(
                    currentActivityIdFlow,
                    trackerPeriodsFlow
                ) { activityId, rawPeriods ->
                    if (rawPeriods.isNotEmpty() && activityId != null) {
                        SyncFreeWalkTrackerPeriods(activityId, rawPeriods.formatPeriods())
                    } else {
                        null
                    }
                }
                // The nulls from the mapping above pass through syncToNodes and are dropped before
                // setValue, so the data client only receives complete period records.
                wearableNodesManager
                    .syncToNodes(WearCapability.RECEIVE_FREE_WALK_TRACKER_PERIODS.key, trackerPeriodsFlow)
                    .filterNotNull()
                    .flowOn(Dispatchers.IO)
                    .collect { info -> freeWalkTrackerPeriodsDataClient.setValue(info) }
            }

            // Speed needs no activity id; each SpeedInfo becomes a SyncSpeedInfo with its dateTime
            // rendered through toString before syncing.
            launch {
                wearableNodesManager
                    .syncToNodes(
                        WearCapability.RECEIVE_SPEED.key,
                        walkSpeedFlow.map { SyncSpeedInfo(it.speed, it.dateTime.toString()) }
                    )
                    .filterNotNull()
                    .flowOn(Dispatchers.IO)
                    .collect { info -> speedDataClient.setValue(info) }
            }
        }
    }
}
