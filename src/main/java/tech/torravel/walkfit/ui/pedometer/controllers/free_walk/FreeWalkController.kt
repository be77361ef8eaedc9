/*
 * Runs one phone-side free walk session and derives its live stats. start() creates an activity id
 * and sets the phone payload to RUNNING. Every state change goes through a merge of the phone and
 * wear payloads into freeWalkState, which onCreate collects to drive GPS, the one-second timer and
 * saving on FINISHED. Time, steps, calories, distance and splits are computed from the tracker
 * periods through fitnessDataManager, and only while the state is RUNNING or PAUSED. Pause, resume
 * and finish only rewrite the phone payload, and reset and start refuse to act while a walk is
 * active.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import android.content.Context
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.fitapps_data_manager.provider.speed.SpeedProvider
import tech.torravel.fitapps_watch.tracker.activity.WatchActivityTracker
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.domain.history.activities.interactors.GetSourceHistorySummaryFlowInteractor
import tech.torravel.walkfit.domain.history.activities.interactors.SaveTempDeviceHistoryActivitySummaryIfNeedInteractor
import tech.torravel.walkfit.domain.history.activities.interactors.complete.CompleteFreeWalkInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.GetWearFreeWalkPayloadFlowInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.GetWearFreeWalkTrackerPeriodsFlowInteractor
import tech.torravel.walkfit.domain.interactor.watch.wear.SyncFreeWalkPayloadInteractor
import tech.torravel.walkfit.domain.interactor.watch.wear.SyncFreeWalkWithNodesInteractor
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.FreeWalkGpsAccuracyInteractor
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.FreeWalkGpsUpdateFrequencyInteractor
import tech.torravel.walkfit.domain.interactor.workout.gps.free_walk.IsFreeWalkGpsEnabledInteractor
import tech.torravel.walkfit.domain.wear.interactors.CollectAndSendPhoneActivitiesToPhoneInteractor
import tech.torravel.walkfit.domain.wear.interactors.EnqueueStartWearAppInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetPedometerUserDataFlowInteractorImpl
import tech.torravel.walkfit.gps.tracker.GpsRoutesTracker
import tech.torravel.walkfit.shared.data.client.FreeWalkInfoDataClient
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkPayload
import tech.torravel.walkfit.shared.pedometer.PedometerController
import tech.torravel.walkfit.shared.pedometer.PeriodsTracker
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.FreeWalkGoalStrategyFactory

/**
 * Service-scoped, so one instance serves its service for the service's lifetime, and every flow
 * below shares the inherited scope that stopController cancels.
 */
@ServiceScoped
class FreeWalkController @Inject constructor(
    @ApplicationContext private val context: Context,
    userDataFlowInteractor: GetPedometerUserDataFlowInteractorImpl,
    private val notificationHelper: FreeWalkNotificationHelper,
    private val analyticsManager: AnalyticsManager,
    private val freeWalkGoalStrategyFactory: FreeWalkGoalStrategyFactory,
    private val completeFreeWalkInteractor: CompleteFreeWalkInteractor,
    private val gpsRoutesTracker: GpsRoutesTracker,
    private val isFreeWalkGpsEnabledInteractor: IsFreeWalkGpsEnabledInteractor,
    private val freeWalkGpsAccuracyInteractor: FreeWalkGpsAccuracyInteractor,
    private val freeWalkGpsUpdateFrequencyInteractor: FreeWalkGpsUpdateFrequencyInteractor,
    private val watchActivityTracker: WatchActivityTracker,
    private val fitnessDataManager: FitnessDataManager,
    private val freeWalkPeriodsTracker: PeriodsTracker,
    private val freeWalkTrackerPeriodsTracker: PeriodsTracker,
    private val speedProvider: SpeedProvider,
    private val collectAndSendPhoneActivitiesToPhoneInteractor: CollectAndSendPhoneActivitiesToPhoneInteractor,
    freeWalkWearPayloadFlowInteractor: GetWearFreeWalkPayloadFlowInteractor,
    private val getWearFreeWalkTrackerPeriodsFlowInteractor: GetWearFreeWalkTrackerPeriodsFlowInteractor,
    private val syncFreeWalkInteractor: SyncFreeWalkPayloadInteractor,
    private val syncFreeWalkWithNodesInteractor: SyncFreeWalkWithNodesInteractor,
    private val saveTempDeviceHistoryActivitySummary: SaveTempDeviceHistoryActivitySummaryIfNeedInteractor,
    private val freeWalkInfoDataClient: FreeWalkInfoDataClient,
    private val getSourceHistorySummaryFlowInteractor: GetSourceHistorySummaryFlowInteractor,
    private val enqueueStartWearAppInteractor: EnqueueStartWearAppInteractor,
) : PedometerController() {

    // Holds the one-second tick loop; startTimer replaces it and cancelTimerLoop clears it, so at
    // most one loop runs at a time.
    private var timerJob: Job? = null
    private var startFreeWalkJob: Job? = null
    private var stopFreeWalkJob: Job? = null

    // Collected eagerly so userData.value is filled as soon as the interactor emits; it stays null
    // until then, and the splits pipeline waits through filterNotNull.
    private val userData = userDataFlowInteractor().stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    private val goal = userData.map {
        it?.goal
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = null
    )

    // Null until start() assigns a fresh UUID, and reset() clears it again; the payload merge and
    // updateState compare payload ids against this value.
    private val _activityId = MutableStateFlow<String?>(value = null)
    private val activityId: StateFlow<String?> = _activityId.asStateFlow()

    // The phone's own view of the walk, written only by updateState and reset.
    private val phoneFreeWalkPayload = MutableStateFlow(value = FreeWalkPayload.DEFAULT)

    // Null wear emissions are dropped, so the last non-null wear payload stays current; collection
    // begins only on first use.
    private val wearFreeWalkPayload = freeWalkWearPayloadFlowInteractor()
        .flowOn(Dispatchers.Default)
        .filterNotNull()
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = FreeWalkPayload.DEFAULT
        )

    // The wear payload wins only when it belongs to the current activity and is newer
    private val mergePayloadsFlow = combine(
        flow = phoneFreeWalkPayload,
        flow2 = wearFreeWalkPayload,
        flow3 = activityId,
        transform = { phonePayload, wearPayload, activityId ->
            if (wearPayload.activityId == activityId && wearPayload.startedAt > phonePayload.startedAt) {
                // Example: phone payload started at 10:00 and a wear payload for the same activity
                // at 10:05 gives the wear payload; equal timestamps keep the phone one.
                wearPayload
            } else {
                // Also the result whenever the wear payload carries another activity's id,
                // including a null current id.
                phonePayload
            }
        }
    ).stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = FreeWalkPayload.DEFAULT
    )

    // Starts at NOT_INITIALIZED, which handleFreeWalkState ignores, and then mirrors the merged
    // payload's state.
    val freeWalkState: StateFlow<FreeWalkState> = mergePayloadsFlow.map {
        it.state
    }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = FreeWalkState.NOT_INITIALIZED
    )

    // True for RUNNING or PAUSED; start() and reset() use it to refuse to act during an active
    // walk.
    private val speedProviderIsStarted = freeWalkState.map {
        it == FreeWalkState.RUNNING || it == FreeWalkState.PAUSED
    }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = false
    )

    // While active, subscribes to distance splits and resubscribes whenever user data changes,
    // since flatMapLatest cancels the previous inner flow; when inactive it emits null.
    private val splitsWithUnits = speedProviderIsStarted.flatMapLatest { isStarted ->
        if (isStarted) {
            userData.filterNotNull().flatMapLatest { getDistanceSplits(it.units) }
        } else {
            flowOf(null)
        }
    }.flowOn(Dispatchers.Default)
        .onStart { emit(null) }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    private val allFloatSteps = splitsWithUnits
        .filterNotNull()
        .map { it.first }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )

    // The pair holds a nullable summary, so null summaries pass through here and are dropped again
    // by the public stats below, which then keep their last values.
    private val currentFloatNotRoundedSteps = splitsWithUnits
        .filterNotNull()
        .map { it.second }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    // Tick signal for the timer; with no replay and one buffered slot that drops the oldest, emit
    // never suspends the timer loop.
    private val resetTimerTrackerPeriodsFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // combine emits only after both sources have a value, so time stays at 0 until the first tick.
    // Each tick or period change then recomputes elapsed time from the current periods.
    val time: StateFlow<Millis> = combine(
        flow = freeWalkTrackerPeriodsTracker.periods.buffer(
            capacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ),
        flow2 = resetTimerTrackerPeriodsFlow,
        transform = { _, _ ->
            Millis.elapsedTimeFromPeriods(freeWalkTrackerPeriodsTracker.periods.value)
        }
    ).stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = Millis(0L),
    )

    // Step count from the latest non-null summary; it keeps its last value after the walk stops
    // producing summaries.
    val currentFloatSteps = currentFloatNotRoundedSteps
        .filterNotNull()
        .map { it.steps }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0.0
        )

    // Calories from the same summary, with the same hold-last-value behaviour.
    val caloriesBurned = currentFloatNotRoundedSteps
        .filterNotNull()
        .map { it.calories }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0,
        )

    // Distance from the same summary, as a Double; completeFreeWalk saves the value held here.
    val freeWalkDistance = currentFloatNotRoundedSteps
        .filterNotNull()
        .map { it.distance }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0.0,
        )

    // Subscribes to the speed provider once the walk becomes active. Later false values are
    // filtered out, so they do not cancel the subscription.
    private val speed = speedProviderIsStarted
        .filter { it }
        .flatMapLatest { speedProvider.observeCurrentSpeed() }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0.0,
        )

    // Meters per second to kilometers per hour
    val kmSpeed: StateFlow<Double> = speed
        .map { speed -> speed * 3.6 }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = 0.0,
        )

    // Rounds half up toward positive infinity, e.g. 1234.5 becomes 1235; completeFreeWalk saves
    // the value held here.
    val currentIntSteps: StateFlow<Int> = currentFloatSteps.map { steps ->
        steps.roundToInt()
    }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = 0
    )

    // Only reset() writes this in the code shown, setting it back to null.
    private val _kilometersSplits = MutableStateFlow<List<Any>?>(null)
    val kilometersSplits: StateFlow<List<Any>?> = _kilometersSplits.asStateFlow()

    private val _notFormattedKilometerSplits = MutableStateFlow<List<Any>?>(null)
    val notFormattedKilometerSplits: StateFlow<List<Any>?> =
        _notFormattedKilometerSplits.asStateFlow()

    // Flattens each route to its list of points for display.
    val gpsRoutes = gpsRoutesTracker.routes
        .map { routes -> routes.map { it.points } }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    // Hands the controller itself to the helper, which reads the public state flows to build the
    // notification.
    override suspend fun buildNotification() {
        notificationHelper.updateNotification(this)
    }

    // Handles states one at a time, because collect suspends until handleFreeWalkState returns; a
    // slow save on FINISHED delays the next state.
    override fun onCreate() {
        launch {
            freeWalkState.collect { handleFreeWalkState(it) }
        }
    }

    // Listeners are detached before the tracker stops. Cancelling the scope then ends every
    // stateIn and launched job, so the controller cannot be restarted afterwards.
    override fun stopController() {
        val gpsTracker = gpsRoutesTracker.gpsTracker
        gpsTracker.locationListener = null
        gpsTracker.locationCallback = null
        gpsTracker.stop()
        scope.cancel()
    }

    // Unknown action keys map to null through firstOrNull and fall into the empty else branch.
    override fun handleNotificationAction(action: String) {
        when (FreeWalkNotificationHelper.NotificationAction.values().firstOrNull { it.key == action }) {
            FreeWalkNotificationHelper.NotificationAction.PAUSE -> {
                pauseFreeWalk()
            }

            FreeWalkNotificationHelper.NotificationAction.START -> {
                startFreeWalk()
            }

            FreeWalkNotificationHelper.NotificationAction.STOP -> {
                finishFreeWalk()
            }

            else -> {
            }
        }
    }

    // Takes effect only from RUNNING or PAUSED, so a second finish after FINISHED does nothing.
    fun finishFreeWalk() {
        if (freeWalkState.value == FreeWalkState.RUNNING || freeWalkState.value == FreeWalkState.PAUSED) {
            updateState(state = FreeWalkState.FINISHED)
        }
    }

    // Recomputes splits whenever the tracker periods emit; isMetric is true only for Units.METRIC.
    private fun getDistanceSplits(units: Units): Flow<Pair<List<Any>, FreeWalkSplitsSummary?>> {
        val isMetric = units == Units.METRIC
        return fitnessDataManager
            .getDistanceSplits(freeWalkTrackerPeriodsTracker.periods, isMetric)
            .map { it.splits to it.summary }
    }

    // Emits once immediately, then about every second until cancelled, because the ticks recompute
    // time.
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = launch {
            // Ticks make the elapsed time get recalculated while running
            while (true) {
                resetTimerTrackerPeriodsFlow.emit(Unit)
                delay(1000L)
            }
        }
    }

    private fun cancelTimerLoop() {
        timerJob?.cancel()
        timerJob = null
    }

    // Also accepted while PAUSED, which only refreshes startedAt so the phone payload becomes the
    // newer one in the merge.
    fun pauseFreeWalk() {
        if (freeWalkState.value == FreeWalkState.RUNNING || freeWalkState.value == FreeWalkState.PAUSED) {
            updateState(FreeWalkState.PAUSED)
        }
    }

    // supervisorScope suspends until saveActivity finishes. It reads the step and distance values
    // as they are at call time.
    private suspend fun completeFreeWalk() {
        supervisorScope {
            launch {
                watchActivityTracker.saveActivity(currentIntSteps.value, freeWalkDistance.value)
            }
        }
    }

    // RUNNING marks the watch workout as started, then starts GPS and the timer. PAUSED stops the
    // timer and GPS. FINISHED syncs null to the info client, stops the timer and GPS and saves the
    // activity.
    private suspend fun handleFreeWalkState(freeWalkState: FreeWalkState?) {
        when (freeWalkState) {
            FreeWalkState.RUNNING -> {
                gpsRoutesTracker.isWatchWorkoutStarted = true
                gpsRoutesTracker.gpsTracker.start()
                startTimer()
            }

            FreeWalkState.PAUSED -> {
                cancelTimerLoop()
                gpsRoutesTracker.gpsTracker.stop()
            }

            FreeWalkState.FINISHED -> {
                freeWalkInfoDataClient.sync(null)
                cancelTimerLoop()
                gpsRoutesTracker.gpsTracker.stop()
                completeFreeWalk()
            }

            FreeWalkState.NOT_INITIALIZED,
            null -> {
            }
        }
    }

    // Stamps the payload with the current time, which is what lets it win the merge. If the stored
    // payload belongs to another activity, e.g. DEFAULT after reset, the copy takes the current
    // activityId.
    private fun updateState(state: FreeWalkState) {
        val payload = phoneFreeWalkPayload.value.copy(
            startedAt = LocalDateTime.now(),
            state = state
        )
        val currentPayload = payload.takeIf { it.activityId == activityId.value }
        phoneFreeWalkPayload.value = currentPayload ?: payload.copy(activityId = activityId.value)
    }

    // Refused while a walk is active. Otherwise it clears the id, the payload, both period
    // trackers and the GPS routes, and leaves freeWalkState to follow the DEFAULT payload.
    fun reset() {
        if (speedProviderIsStarted.value) return
        _activityId.value = null
        _kilometersSplits.value = null
        phoneFreeWalkPayload.value = FreeWalkPayload.DEFAULT
        freeWalkPeriodsTracker.mutablePeriods.value = emptyList()
        gpsRoutesTracker.reset()
        freeWalkTrackerPeriodsTracker.mutablePeriods.value = emptyList()
        startFreeWalkJob = null
        _notFormattedKilometerSplits.value = null
    }

    // Resumes a paused walk; it never begins a new one, which only start() does.
    fun startFreeWalk() {
        if (freeWalkState.value == FreeWalkState.RUNNING || freeWalkState.value == FreeWalkState.PAUSED) {
            updateState(FreeWalkState.RUNNING)
        }
    }

    // Ignored while a walk is active.
    fun start() {
        if (speedProviderIsStarted.value) return
        // Runs before the new id is set, because reset nulls _activityId.
        reset()
        _activityId.value = UUID.randomUUID().toString()
        // The id is already set, so the RUNNING payload carries it.
        updateState(FreeWalkState.RUNNING)
        launch {
            // Launched after updateState, so the synced payload is already RUNNING with the new
            // id.
            syncFreeWalkInteractor(phoneFreeWalkPayload.value)
        }
        // The watch tracker's title is the app name and the free walk label, joined as "app:
        // title.".
        val appName = context.getString(R.string.app_name)
        val freeWalkTitle = context.getString(R.string.nav_free_walk)
        watchActivityTracker.start(appName + ": " + freeWalkTitle + ".")
        // Runs after the phone-side start is under way.
        enqueueStartWearAppInteractor()
    }
}
