/*
 * Runs one free walk at a time, tracking its state, periods, health data, GPS route and goal
 * progress, and syncing them with a paired watch. The phone's own payload (payloadFlow) and the
 * watch's payload are merged per session id into mergedPayloadFlow, and every other flow reads its
 * state from there. A single collector started in onCreate turns each distinct state into side
 * effects: starting and ending periods, GPS and health tracking, the one-second timer, and
 * completion on FINISHED. start, pause, resume and the notification actions change the state only
 * through updatePayload. reset clears everything, but only while no walk is active.
 */
package tech.torravel.walkfit.features.free_walk.controller

import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import android.os.VibrationEffect
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.utils.VibrationManager
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.core_android.PedometerController
import tech.torravel.walkfit.domain.free_walk.models.FreeWalkParams
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StopServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.wear.GetWearFreeWalkPayloadFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.wear.SyncFreeWalkPayloadInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.wear.SyncFreeWalkWithNodesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SaveLocallyFreeWalkActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.complete.CompleteFreeWalkInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueStartWearAppInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.SendWearSyncTimeInteractorImpl
import tech.torravel.walkfit.gps.tracker.GpsRoutesTracker
import tech.torravel.walkfit.gps.tracker.GpsTracker
import tech.torravel.walkfit.shared.WearScreenType
import tech.torravel.walkfit.shared.data.client.FreeWalkConfigDataClient
import tech.torravel.walkfit.shared.tracker.PeriodsTracker
import tech.torravel.walkfit.shared.tracker.ReadOnlyPeriodsTracker
import tech.torravel.walkfit.shared.utils.PeriodsUtils
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.enums.toGoalType

/**
 * The controller's flows and jobs live in the inherited scope, so onCreate must run before the
 * state is acted on. onDestroy cancels that scope, and nothing runs after it.
 */
@ServiceScoped
class FreeWalkController @Inject internal constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val notificationHelper: FreeWalkNotificationHelper,
    private val analyticsTracker: AppAnalyticsTracker,
    private val completeFreeWalkInteractor: CompleteFreeWalkInteractorImpl,
    private val gpsRoutesTracker: GpsRoutesTracker,
    private val periodsTracker: PeriodsTracker,
    getWearFreeWalkPayloadFlowInteractor: GetWearFreeWalkPayloadFlowInteractorImpl,
    private val syncFreeWalkPayloadInteractor: SyncFreeWalkPayloadInteractorImpl,
    private val syncFreeWalkWithNodesInteractor: SyncFreeWalkWithNodesInteractorImpl,
    private val freeWalkConfigDataClient: FreeWalkConfigDataClient,
    private val enqueueStartWearAppInteractor: EnqueueStartWearAppInteractorImpl,
    private val vibrationManager: VibrationManager,
    private val freeWalkMediaHelper: FreeWalkMediaHelper,
    healthDataManagerFactory: FreeWalkHealthDataManager.AssistedFactory,
    private val sendWearSyncTimeInteractor: SendWearSyncTimeInteractorImpl,
    private val saveLocallyFreeWalkActivityInteractor: SaveLocallyFreeWalkActivityInteractorImpl,
    private val stopServiceIfNeedInteractor: StopServiceIfNeedInteractorImpl,
    private val isFineLocationPermissionGrantedInteractor: IsFineLocationPermissionGrantedInteractor,
) : PedometerController() {

    /**
     * Shared lazily, so the user is not loaded until someone first reads userFlow or
     * userStateFlow.
     */
    private val userFlow = getUserFlowInteractor()
        .stateIn(scope, SharingStarted.Lazily, null)

    /**
     * Only the user's units are exposed, null until the user loads. It stops five seconds after
     * the last subscriber leaves.
     */
    val userStateFlow = userFlow
        .map { it?.units }
        .stateIn(scope, SharingStarted.WhileSubscribed(5.seconds), null)

    /**
     * The id of the walk in progress: a random UUID set by start and cleared by reset. Null means
     * there is no walk, and mergedPayloadFlow then reports the default payload.
     */
    private val sessionIdFlow = MutableStateFlow<String?>(null)
    private val readOnlySessionIdFlow = sessionIdFlow.asStateFlow()

    /**
     * The phone's own view of the walk. It is changed through updatePayload, and reset writes it
     * directly; onCreate sends it to the watch.
     */
    private val payloadFlow = MutableStateFlow(FreeWalkPayload.DEFAULT)

    // Wear payload is only taken into account while it belongs to the current session
    private val wearPayloadFlow = flow { emitAll(getWearFreeWalkPayloadFlowInteractor()) }
        .flowOn(Dispatchers.Default)
        .combine(readOnlySessionIdFlow) { payload, sessionId -> payload?.takeIf { it.activityId == sessionId } }
        .map { it ?: FreeWalkPayload.DEFAULT }
        .stateIn(scope, SharingStarted.Eagerly, FreeWalkPayload.DEFAULT)

    /**
     * The phone's payload with the watch's state merged in while both belong to the current session,
     * and stateIn drops a re-emitted equal value.
     */
    val mergedPayloadFlow = combine(wearPayloadFlow, payloadFlow, readOnlySessionIdFlow) { synced, local, activeId ->
        when {
            // With no session, any stale local or watch payload is ignored.
            activeId == null -> FreeWalkPayload.DEFAULT
            // This branch is taken once the phone's payload carries the session id, which
            // updatePayload stamps. For example, local at 1000 ms and synced at 2000 ms with equal
            // priority gives the synced state and timestamp. At 1000 ms each, the local one is
            // kept.
            local.activityId == activeId -> {
                // The synced state is taken only when it is strictly newer and does not rank below
                // the local one. Equal timestamps keep local.
                val latest = if (local.stateTimestamp < synced.stateTimestamp && local.state.priority <= synced.state.priority) synced else local
                // The activity periods come from both sides, merged by PeriodsUtils, while the
                // other local fields are kept as they are.
                @Suppress("UNCHECKED_CAST")
                local.copy(
                    stateTimestamp = latest.stateTimestamp,
                    activityId = activeId,
                    state = latest.state,
                    activityPeriods = PeriodsUtils.mergePeriods(
                        firstPeriods = synced.activityPeriods as List<Pair<Long, Long?>>,
                        secondPeriods = local.activityPeriods as List<Pair<Long, Long?>>,
                    ),
                )
            }
            else -> synced.copy(activityId = activeId)
        }
    }
        .stateIn(scope, SharingStarted.Eagerly, FreeWalkPayload.DEFAULT)

    /**
     * The health data manager follows the same session id and filtered watch payload as the merge
     * above, so its readings belong to the current walk.
     */
    private val healthDataManager = healthDataManagerFactory.create(
        activityId = readOnlySessionIdFlow,
        wearPayload = wearPayloadFlow,
    )

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends. A tick that is not yet consumed is
     * replaced, not queued.
     */
    private val sharedEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Periods are started on RUNNING and ended on PAUSED and FINISHED.
    private val readOnlyPeriodsTracker: ReadOnlyPeriodsTracker = periodsTracker

    /**
     * Period changes are conflated so only the latest is handled. The one-second ticks keep
     * elapsed time moving while periods stay unchanged. The value is always re-read from
     * the periods tracker's totalTime, never taken from the emission.
     */
    val elapsedTime = merge(readOnlyPeriodsTracker.periodsFlow.buffer(0, BufferOverflow.DROP_OLDEST), sharedEvents)
        .map { readOnlyPeriodsTracker.totalTime }
        .stateIn(scope, SharingStarted.Eagerly, Duration.ZERO)

    /**
     * Calories are 0 unless the walk is RUNNING or PAUSED. Switching between those two states does
     * not restart caloriesFlow, because only a change in the active flag reaches flatMapLatest.
     */
    val calories = mergedPayloadFlow
        .map { it.state }
        .distinctUntilChanged()
        .map { it == FreeWalkState.RUNNING || it == FreeWalkState.PAUSED }
        .distinctUntilChanged()
        .flatMapLatest { isActive -> if (isActive) caloriesFlow() else flowOf(0.0) }
        .stateIn(scope, SharingStarted.Eagerly, 0.0)

    /**
     * Unlike calories, steps are not gated on state. They follow the health data as it is, or 0
     * when it is null.
     */
    val steps = stepsFlow()
        .stateIn(scope, SharingStarted.Eagerly, 0)

    private val paramsState = MutableStateFlow<FreeWalkParams?>(null)
    val paramsFlow = paramsState.asStateFlow()

    /**
     * The whole route is wrapped as a single segment of GpsData, holding the position and speed of
     * each location.
     */
    val routes = gpsRoutesTracker.route
        .map { locations -> listOf(locations.map { GpsData(LatLng(it.latitude, it.longitude), it.speed) }) }
        .flowOn(Dispatchers.Default)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** The sensors' speed in km/h, 0 before the first reading. */
    val speed = healthDataManager.speedFlow
        .map { it ?: 0.0 }
        .stateIn(scope, SharingStarted.Eagerly, 0.0)

    /** True while a walk runs or is paused; the service shows the free walk notification then. */
    val isFreeWalkCreatedFlow = mergedPayloadFlow
        .map { it.state == FreeWalkState.RUNNING || it.state == FreeWalkState.PAUSED }
        .distinctUntilChanged()

    /**
     * Progress toward the walk's goal, 1 once it is reached. Stays 0 until params are set, and for
     * a walk with no goal.
     */
    internal val distanceFlow = paramsFlow
        .flatMapLatest { params ->
            val goalValue = params?.goalValue ?: return@flatMapLatest flowOf(0f)
            // Each goal type maps the matching reading onto a progress fraction. The Time goal
            // uses the elapsedTime state above, and every other goal uses a fresh health data
            // flow.
            when (params.goalType) {
                FreeWalkStrategyType.Distance -> DistanceProgressFlow(distanceFlow(), goalValue)
                FreeWalkStrategyType.Steps -> FreeWalkStepsProgressFlow(stepsFlow(), goalValue)
                FreeWalkStrategyType.Calories -> CaloriesProgressFlow(caloriesFlow(), goalValue)
                FreeWalkStrategyType.Time -> FreeWalkElapsedProgressFlow(elapsedTime, goalValue)
                FreeWalkStrategyType.NoGoal -> flowOf(0f)
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, 0f)

    /**
     * Set by completeFreeWalk when a walk finishes and cleared by reset. Null means no walk has
     * ended since the last reset.
     */
    private val lastActionState = MutableStateFlow<FinishedActivityState?>(null)
    val lastActionFlow = lastActionState.asStateFlow()

    /**
     * Held so that each state change can cancel the previous ticker, health collection or watch
     * sync before replacing it, which avoids duplicate collectors.
     */
    private var timerJob: Job? = null
    private var trackingJob: Job? = null
    private var syncJob: Job? = null

    /**
     * All four collectors run for the controller's lifetime, until onDestroy cancels the scope.
     */
    override fun onCreate() {
        launch {
            mergedPayloadFlow
                .map { it.state }
                .distinctUntilChanged()
                .collect { handleFreeWalkState(it) }
        }
        // The walk's periods go into the phone's payload, and the payload to the watch.
        launch { periodsTracker.periodsFlow.collect { periods -> updatePayload { it.copy(activityPeriods = periods) } } }
        // Keeps the watch fed with the phone's payload, including the periods written by the
        // collector above.
        launch { syncFreeWalkPayloadInteractor.invoke(payloadFlow) }
        launch {
            // Reaching the goal plays the goal sound and gives one 500 ms pulse.
            distanceFlow
                .map { it >= 1f }
                .distinctUntilChanged()
                .collect { isGoalAchieved ->
                    if (isGoalAchieved) {
                        // distinctUntilChanged lets this fire once per crossing. Progress drops
                        // back to 0 when params are cleared, so the next walk can fire it again.
                        freeWalkMediaHelper.playGoalAchieved()
                        vibrationManager.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                }
        }
    }

    /**
     * The listener is dropped before stopListening, so no late location reaches the route while
     * the scope is cancelled.
     */
    override fun onDestroy() {
        val gpsTracker: GpsTracker = gpsRoutesTracker.tracker
        gpsTracker.listener = null
        gpsTracker.stopListening()

        scope.cancel()
    }

    /**
     * This is only called with distinct states. Calling pause twice therefore neither ends a
     * second period nor cancels tracking again.
     */
    private suspend fun handleFreeWalkState(state: FreeWalkState?) {
        when (state) {
            FreeWalkState.RUNNING -> {
                // Each RUNNING opens a new period at the current time. For example, running 0–60
                // s, paused, then running 90–120 s gives a totalTime of 90 s.
                periodsTracker.startPeriod(System.currentTimeMillis())
                // The permission is read once per resume, so a permission granted mid-walk takes
                // effect on the next RUNNING.
                gpsRoutesTracker.tracker.hasPermission = isFineLocationPermissionGrantedInteractor().first()
                gpsRoutesTracker.isRecording = true
                gpsRoutesTracker.startLocationUpdates()
                // Cancelled first, so a resume never leaves two health collectors or two tickers
                // running.
                trackingJob?.cancel()
                trackingJob = launch { healthDataManager.observeHealthData() }
                timerJob?.cancel()
                timerJob = startTimer()
            }

            FreeWalkState.PAUSED -> {
                // Without the ticker, elapsedTime changes only when the periods change, which
                // keeps it frozen while paused.
                timerJob?.cancel()
                timerJob = null
                trackingJob?.cancel()
                periodsTracker.endPeriod(System.currentTimeMillis())

                gpsRoutesTracker.stopTracking()
            }

            // The teardown matches PAUSED, with completion added. The period is ended before
            // completeFreeWalk, so the saved duration and the ten-second check include the last
            // stretch.
            FreeWalkState.FINISHED -> {
                timerJob?.cancel()
                timerJob = null
                trackingJob?.cancel()
                periodsTracker.endPeriod(System.currentTimeMillis())

                // This suspends the state collector until saving, the notification and analytics
                // setup are done. Any state change meanwhile waits.
                completeFreeWalk()

                freeWalkConfigDataClient.put(null, true, null)
                gpsRoutesTracker.stopTracking()
                // Launched: with no data source selected the check waits for one, and the states of
                // the next walk must still be handled meanwhile.
                launch { stopServiceIfNeedInteractor() }
            }

            FreeWalkState.NOT_INITIALIZED, null -> Unit
        }
    }

    /**
     * It reads the params, the first health data value and the session id before anything is
     * cleared, because a later reset would null them.
     */
    private suspend fun completeFreeWalk() = supervisorScope {
        val params = paramsFlow.value
        val data = healthDataManager.healthDataFlow.first()
        // Walks shorter than ten seconds are stopped without being saved.
        val sessionId = readOnlySessionIdFlow.value?.takeIf { readOnlyPeriodsTracker.totalTime >= 10.seconds }

        // Nothing is saved or notified if params or the completed session data is null, or the walk
        // was under ten seconds. Completion analytics are still tracked.
        if (params != null && data != null && sessionId != null) {
            // Saving locally is part of completing the walk.
            completeFreeWalkInteractor.completeFreeWalk(
                id = sessionId,
                distanceMeter = data.distance,
                durationMillis = readOnlyPeriodsTracker.totalTime.inWholeMilliseconds,
                calories = data.calories,
                steps = data.steps,
                goals = params.goalValue,
                goalType = params.goalType.toGoalType(),
                points = routes.value,
            )

            notificationHelper.sendCompleteNotification()
        }

        // Runs for saved and unsaved walks alike, so analytics also record short or incomplete
        // walks.
        trackComplete()
        // The tracker leaves for the walk's summary once it reads Completed, for the free walk tab on Stopped.
        lastActionState.value = if (params != null && data != null && sessionId != null) FinishedActivityState.Completed(sessionId) else FinishedActivityState.Stopped
    }

    /**
     * All values are read at the time of completion. Time is in whole seconds, and each reading is
     * 0 when health data is null.
     */
    private suspend fun trackComplete() {
        val properties = mutableMapOf(
            "time" to readOnlyPeriodsTracker.totalTime.inWholeSeconds,
            "calories" to caloriesFlow().first().roundTo(1),
            "distance" to distanceFlow().first().roundTo(1),
            "steps" to stepsFlow().first(),
            // A walk with no goal always reports close; one with a goal complete once the goal is reached.
            "f_w_completion_type" to (if (paramsFlow.value?.goalType != FreeWalkStrategyType.NoGoal && distanceFlow.value >= 1f) FreeWalkAnalyticsCompleteType.COMPLETE else FreeWalkAnalyticsCompleteType.CLOSE).typeId,
        )

        // Launched so that sending the event does not hold up completion.
        launch { analyticsTracker.trackEvent("free_walk_complete", properties) }
    }

    /**
     * The first tick is sent at once, and later ones each second, until the job is cancelled on
     * pause or finish.
     */
    private fun startTimer() = launch {
        while (true) {
            // Each tick makes elapsedTime re-read the tracker's totalTime.
            sharedEvents.emit(Unit)
            kotlinx.coroutines.delay(1.seconds)
        }
    }

    // region [notifications]
    override fun setSource(action: String) {
        // An action string with no matching key is ignored.
        FreeWalkNotificationHelper.NotificationAction.entries
            .find { it.key == action }
            ?.let { notificationAction ->
                when (notificationAction) {
                    FreeWalkNotificationHelper.NotificationAction.PAUSE -> pause()
                    FreeWalkNotificationHelper.NotificationAction.PLAY -> resume()
                    // Only a running or paused walk can be stopped. The FINISHED state then
                    // reaches handleFreeWalkState through mergedPayloadFlow, like any other state.
                    FreeWalkNotificationHelper.NotificationAction.STOP -> {
                        val state = getState()
                        if (state == FreeWalkState.RUNNING || state == FreeWalkState.PAUSED) {
                            updatePayload { it.copy(state = FreeWalkState.FINISHED, stateTimestamp = System.currentTimeMillis()) }
                        }
                    }
                }
            }
    }

    /**
     * The notification is rebuilt from this controller's current values.
     */
    override suspend fun refresh() {
        notificationHelper.updateNotification(this)
    }
    // endregion

    // region [calculations]
    fun caloriesFlow() = healthDataManager.healthDataFlow.map { it?.calories ?: 0.0 }

    /**
     * Like the calorie and distance flows beside it, this is a new flow on each call, giving 0
     * while the health data is null.
     */
    fun stepsFlow() = healthDataManager.healthDataFlow.map { it?.steps ?: 0 }

    fun distanceFlow() = healthDataManager.healthDataFlow.map { it?.distance ?: 0.0 }
    // endregion

    // region [actions]
    fun start(params: FreeWalkParams) {
        // A second start during a walk is ignored, so the session, params and timestamps stay
        // untouched.
        if (isActive()) return

        scope.launch { freeWalkMediaHelper.prepareAudio() }

        reset()

        // The id is set before the payload update, so updatePayload stamps it and
        // mergedPayloadFlow takes the local branch instead of the watch's.
        sessionIdFlow.value = UUID.randomUUID().toString()
        // The new timestamp is what lets this state win the merge against an older watch state.
        updatePayload { it.copy(state = FreeWalkState.RUNNING, stateTimestamp = System.currentTimeMillis()) }

        // Setting params switches distanceFlow to the chosen goal's progress.
        paramsState.value = params
        enqueueStartWearAppInteractor.enqueueStartWearApp(WearScreenType.AwaitWorkout, null)

        launch { sendWearSyncTimeInteractor.sendSyncTime() }
        // The watch follows the walk's id and goal for as long as the walk lasts.
        syncJob = launch { syncFreeWalkWithNodesInteractor.invoke(readOnlySessionIdFlow, paramsFlow) }
    }

    /**
     * Pausing an already paused walk only refreshes the timestamp. The merged state is unchanged,
     * so nothing is handled again.
     */
    fun pause() {
        val currentState = getState()
        if (currentState == FreeWalkState.RUNNING || currentState == FreeWalkState.PAUSED) {
            updatePayload { it.copy(state = FreeWalkState.PAUSED, stateTimestamp = System.currentTimeMillis()) }
        }
    }

    /**
     * Mirrors pause: only a running or paused walk can be resumed, and a running one only gets a
     * new timestamp.
     */
    fun resume() {
        val currentState = getState()
        if (currentState == FreeWalkState.RUNNING || currentState == FreeWalkState.PAUSED) {
            updatePayload { it.copy(state = FreeWalkState.RUNNING, stateTimestamp = System.currentTimeMillis()) }
        }
    }

    /**
     * This is a no-op during a walk, so UI code can call it freely. start relies on it to clear
     * the previous walk.
     */
    fun reset() {
        if (isActive()) return

        healthDataManager.reset()

        sessionIdFlow.value = null
        paramsState.value = null
        // Written directly, bypassing updatePayload, so the payload no longer carries any session
        // id.
        payloadFlow.value = FreeWalkPayload.DEFAULT

        periodsTracker.clear()
        // configure also drops the previous route.
        gpsRoutesTracker.configure(GpsAccuracy.HIGH, GpsUpdateFrequency.HIGH)

        syncJob?.cancel()
        syncJob = null

        lastActionState.value = null

        // A failing stop is swallowed by runCatching so that release is still attempted. A failing
        // release is only logged, and the player may stay set.
        try {
            runCatching { freeWalkMediaHelper.mediaPlayer?.stop() }
            freeWalkMediaHelper.mediaPlayer?.release()
            freeWalkMediaHelper.mediaPlayer = null
        } catch (e: Exception) {
            GlobalExceptionLogger.log(FreeWalkMediaHelperException("FreeWalkMediaHelper release error: $e"))
        }
    }

    /**
     * True only for RUNNING and PAUSED, as those are the states left out of the list below.
     */
    fun isActive() = !when (getState()) {
        null,
        FreeWalkState.FINISHED,
        FreeWalkState.NOT_INITIALIZED,
        -> true

        else -> false
    }

    /**
     * The state is read from the merged payload, so a pause or stop made on the watch counts here
     * too.
     */
    fun getState() = mergedPayloadFlow.value.state

    /**
     * The update is atomic on payloadFlow. While a session exists, the result always carries its
     * id. For example, with session "abc", a payload with any other id is copied with "abc"; with
     * no session, the payload's own id is kept.
     */
    fun updatePayload(transform: (FreeWalkPayload) -> FreeWalkPayload) {
        payloadFlow.update { payload ->
            transform(payload)
                .let { newPayload ->
                    val sessionId = readOnlySessionIdFlow.value
                    // Only a real session id overrides; a null session leaves whatever id the
                    // transform produced.
                    if (newPayload.activityId != sessionId && sessionId != null) {
                        newPayload.copy(activityId = sessionId)
                    } else {
                        newPayload
                    }
                }
        }
    }
    // endregion
}
